/*
 * Supplies AmazonHdmiServiceManager. get resolves the Context and looks up the HDMI service
 * through FosModule.provideHdmiServiceManager. A missing service becomes a NullPointerException
 * here instead of a null injected downstream.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.android.service.hdmi.AmazonHdmiServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FosModule_ProvideHdmiServiceManagerFactory implements Factory<AmazonHdmiServiceManager> {
  private final Provider<Context> contextProvider;

  public FosModule_ProvideHdmiServiceManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AmazonHdmiServiceManager get() {
    AmazonHdmiServiceManager result = FosModule.provideHdmiServiceManager(contextProvider.get());
    // A null from getSystemService, for example when the service is not registered, stops at this
    // check.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  /**
   * Each call returns a new factory wrapping the context provider.
   */
  public static Factory<AmazonHdmiServiceManager> create(Provider<Context> contextProvider) {
    return new FosModule_ProvideHdmiServiceManagerFactory(contextProvider);
  }
}
