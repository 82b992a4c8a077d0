/*
 * Supplies AmazonPowerManager. get resolves the Context, asks FosModule.provideAmazonPowerManager
 * for the system service and rejects a null lookup before returning it.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.android.server.power.AmazonPowerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FosModule_ProvideAmazonPowerManagerFactory implements Factory<AmazonPowerManager> {
  private final Provider<Context> contextProvider;

  public FosModule_ProvideAmazonPowerManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AmazonPowerManager get() {
    AmazonPowerManager result = FosModule.provideAmazonPowerManager(contextProvider.get());
    // A device without the named power service fails here, with a NullPointerException carrying
    // this message.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  /**
   * Each call returns a new factory around the context provider.
   */
  public static Factory<AmazonPowerManager> create(Provider<Context> contextProvider) {
    return new FosModule_ProvideAmazonPowerManagerFactory(contextProvider);
  }
}
