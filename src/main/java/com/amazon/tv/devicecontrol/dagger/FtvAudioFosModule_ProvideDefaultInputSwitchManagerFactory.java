/*
 * Produces an InputSwitchManagerApi by passing the context from its provider to
 * FtvAudioFosModule.provideDefaultInputSwitchManager.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.fos.InputSwitchManagerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Use AmazonInputSwitchManagerWrapper
 */
public final class FtvAudioFosModule_ProvideDefaultInputSwitchManagerFactory
    implements Factory<InputSwitchManagerApi> {
  private final Provider<Context> contextProvider;

  public FtvAudioFosModule_ProvideDefaultInputSwitchManagerFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Nothing is cached here. Every get() resolves the context again, and the module constructs a
   * new wrapper, so repeated calls yield distinct wrappers.
   */
  @Override
  public InputSwitchManagerApi get() {
    InputSwitchManagerApi provided = FtvAudioFosModule.provideDefaultInputSwitchManager(
        contextProvider.get());
    // A null wrapper raises NullPointerException with this message instead of being returned.
    Preconditions.checkNotNull(provided,
        "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<InputSwitchManagerApi> create(
      Provider<Context> contextProvider) {
    return new FtvAudioFosModule_ProvideDefaultInputSwitchManagerFactory(contextProvider);
  }
}
