/*
 * Supplies AmazonInputManager. get takes the Context from its provider, looks the service up
 * through FosModule.provideAmazonInputManager and turns a null lookup into a NullPointerException.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.android.hardware.input.AmazonInputManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FosModule_ProvideAmazonInputManagerFactory implements Factory<AmazonInputManager> {
  private final Provider<Context> contextProvider;

  public FosModule_ProvideAmazonInputManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AmazonInputManager get() {
    AmazonInputManager result = FosModule.provideAmazonInputManager(contextProvider.get());
    // This is where an unavailable "amazon_input" service surfaces, as a NullPointerException with
    // this message.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  /**
   * Each call returns a new factory around the context provider.
   */
  public static Factory<AmazonInputManager> create(Provider<Context> contextProvider) {
    return new FosModule_ProvideAmazonInputManagerFactory(contextProvider);
  }
}
