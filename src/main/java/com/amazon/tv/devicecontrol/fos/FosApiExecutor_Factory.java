/*
 * Dagger Factory that builds FosApiExecutor from six Providers, one per constructor parameter. The
 * providers are stored by the constructor or by the static create method. Each get call asks every
 * provider for its current value and constructs a fresh executor from those values. Nothing is
 * cached here, so whether collaborators are shared between executors depends on the providers
 * themselves.
 */
package com.amazon.tv.devicecontrol.fos;

import com.amazon.tv.devicecontrol.ftvapi.FosApiVolumeExecutor;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;
import com.android.server.power.AmazonPowerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FosApiExecutor_Factory implements Factory<FosApiExecutor> {
  private final Provider<AmazonPowerManager> amazonPowerManagerProvider;

  private final Provider<PowerManagerApi> powerManagerWrapperProvider;

  private final Provider<FosApiVolumeExecutor> volumeExecutorProvider;

  private final Provider<InputSwitchManagerApi> inputSwitchManagerProvider;

  private final Provider<CurrentInputNotifier> currentInputNotifierProvider;

  private final Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider;

  public FosApiExecutor_Factory(
      Provider<AmazonPowerManager> amazonPowerManagerProvider,
      Provider<PowerManagerApi> powerManagerWrapperProvider,
      Provider<FosApiVolumeExecutor> volumeExecutorProvider,
      Provider<InputSwitchManagerApi> inputSwitchManagerProvider,
      Provider<CurrentInputNotifier> currentInputNotifierProvider,
      Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider) {
    this.amazonPowerManagerProvider = amazonPowerManagerProvider;
    this.powerManagerWrapperProvider = powerManagerWrapperProvider;
    this.volumeExecutorProvider = volumeExecutorProvider;
    this.inputSwitchManagerProvider = inputSwitchManagerProvider;
    this.currentInputNotifierProvider = currentInputNotifierProvider;
    this.fireTvDeviceFeaturesInfoProvider = fireTvDeviceFeaturesInfoProvider;
  }

  /**
   * Returns a new FosApiExecutor on every call. The providers are queried in the executor's
   * constructor order, from AmazonPowerManager first to FireTvDeviceFeaturesInfo last.
   */
  @Override
  public FosApiExecutor get() {
    return new FosApiExecutor(
        amazonPowerManagerProvider.get(),
        powerManagerWrapperProvider.get(),
        volumeExecutorProvider.get(),
        inputSwitchManagerProvider.get(),
        currentInputNotifierProvider.get(),
        fireTvDeviceFeaturesInfoProvider.get());
  }

  /**
   * Equivalent to the constructor, but returns the result typed as Factory<FosApiExecutor>. It
   * takes the providers in the same order as the executor's constructor.
   */
  public static Factory<FosApiExecutor> create(
      Provider<AmazonPowerManager> amazonPowerManagerProvider,
      Provider<PowerManagerApi> powerManagerWrapperProvider,
      Provider<FosApiVolumeExecutor> volumeExecutorProvider,
      Provider<InputSwitchManagerApi> inputSwitchManagerProvider,
      Provider<CurrentInputNotifier> currentInputNotifierProvider,
      Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider) {
    return new FosApiExecutor_Factory(
        amazonPowerManagerProvider,
        powerManagerWrapperProvider,
        volumeExecutorProvider,
        inputSwitchManagerProvider,
        currentInputNotifierProvider,
        fireTvDeviceFeaturesInfoProvider);
  }
}
