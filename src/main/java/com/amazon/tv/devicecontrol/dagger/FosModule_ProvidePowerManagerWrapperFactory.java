/*
 * Builds a PowerManagerApi by handing the platform PowerManager and an AmazonPowerManager, each
 * taken from its own provider, to FosModule.providePowerManagerWrapper.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.os.PowerManager;

import com.amazon.tv.devicecontrol.fos.PowerManagerApi;
import com.android.server.power.AmazonPowerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger injector for PowerManager
 */
public final class FosModule_ProvidePowerManagerWrapperFactory
    implements Factory<PowerManagerApi> {
  private final Provider<PowerManager> powerManagerProvider;

  private final Provider<AmazonPowerManager> amazonPowerManagerProvider;

  public FosModule_ProvidePowerManagerWrapperFactory(
      Provider<PowerManager> powerManagerProvider,
      Provider<AmazonPowerManager> amazonPowerManagerProvider) {
    this.powerManagerProvider = powerManagerProvider;
    this.amazonPowerManagerProvider = amazonPowerManagerProvider;
  }

  /**
   * No wrapper is cached here. Every get() asks both providers again, PowerManager first, and
   * calls the module method again.
   */
  @Override
  public PowerManagerApi get() {
    PowerManagerApi provided = FosModule.providePowerManagerWrapper(
        powerManagerProvider.get(), amazonPowerManagerProvider.get());
    // A null wrapper fails at this point with a NullPointerException instead of reaching the code
    // that injected PowerManagerApi.
    Preconditions.checkNotNull(provided,
        "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Each call returns a new factory around the given providers.
   */
  public static Factory<PowerManagerApi> create(
      Provider<PowerManager> powerManagerProvider,
      Provider<AmazonPowerManager> amazonPowerManagerProvider) {
    return new FosModule_ProvidePowerManagerWrapperFactory(
        powerManagerProvider, amazonPowerManagerProvider);
  }
}
