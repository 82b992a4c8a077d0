/*
 * Dagger factory that builds a new RemoteButtonPressHandlerResolverFtve on every get call. It
 * pulls preferences storage, device features info and device info from their providers each time.
 */
package com.amazon.tv.devicecontrol.remoteblaster.buttonpresshandler;

import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteButtonPressHandlerResolverFtve_Factory
    implements Factory<RemoteButtonPressHandlerResolverFtve> {
  private final Provider<PreferencesStorage> preferencesStorageProvider;

  private final Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  public RemoteButtonPressHandlerResolverFtve_Factory(
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.preferencesStorageProvider = preferencesStorageProvider;
    this.fireTvDeviceFeaturesInfoProvider = fireTvDeviceFeaturesInfoProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public RemoteButtonPressHandlerResolverFtve get() {
    // The providers are read at get time, not at construction, and in the constructor's parameter
    // order. Whether each returns a shared or new object is up to that provider.
    return new RemoteButtonPressHandlerResolverFtve(
        preferencesStorageProvider.get(),
        fireTvDeviceFeaturesInfoProvider.get(),
        deviceInfoProvider.get());
  }

  /**
   * Unlike the audio resolver factory, each create call returns a new factory, since this one
   * holds providers.
   */
  public static Factory<RemoteButtonPressHandlerResolverFtve> create(
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    return new RemoteButtonPressHandlerResolverFtve_Factory(
        preferencesStorageProvider, fireTvDeviceFeaturesInfoProvider, deviceInfoProvider);
  }
}
