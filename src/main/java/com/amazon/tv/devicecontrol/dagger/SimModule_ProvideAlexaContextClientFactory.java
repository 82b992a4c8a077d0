/*
 * Produces an AlexaContextClient on each get() by resolving a Context and passing it to
 * SimModule.provideAlexaContextClient. Nothing is cached, so each call builds a new client.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.alexa.context.AlexaContextClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SimModule_ProvideAlexaContextClientFactory implements Factory<AlexaContextClient> {
  private final SimModule module;

  private final Provider<Context> contextProvider;

  public SimModule_ProvideAlexaContextClientFactory(SimModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AlexaContextClient get() {
    // A null result from the module makes checkNotNull throw NullPointerException with this
    // message instead of injecting null.
    return Preconditions.checkNotNull(module.provideAlexaContextClient(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that only forwards to the constructor.
   */
  public static Factory<AlexaContextClient> create(SimModule module,
      Provider<Context> contextProvider) {
    return new SimModule_ProvideAlexaContextClientFactory(module, contextProvider);
  }
}
