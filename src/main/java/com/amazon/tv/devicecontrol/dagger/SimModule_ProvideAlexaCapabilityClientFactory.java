/*
 * Produces an AlexaCapabilityClient on each get() by resolving a Context from contextProvider and
 * passing it to SimModule.provideAlexaCapabilityClient. Nothing is cached here, so every call
 * builds a new client.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.alexa.capability.AlexaCapabilityClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SimModule_ProvideAlexaCapabilityClientFactory implements Factory<AlexaCapabilityClient> {
  private final SimModule module;

  private final Provider<Context> contextProvider;

  public SimModule_ProvideAlexaCapabilityClientFactory(SimModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AlexaCapabilityClient get() {
    // checkNotNull throws NullPointerException with this message if the module ever returns null.
    return Preconditions.checkNotNull(module.provideAlexaCapabilityClient(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that only forwards to the constructor.
   */
  public static Factory<AlexaCapabilityClient> create(SimModule module,
      Provider<Context> contextProvider) {
    return new SimModule_ProvideAlexaCapabilityClientFactory(module, contextProvider);
  }
}
