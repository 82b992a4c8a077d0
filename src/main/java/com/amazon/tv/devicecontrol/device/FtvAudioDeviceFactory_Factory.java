/*
 * Dagger factory that builds a new FtvAudioDeviceFactory on each get(), using the
 * DeviceDependencies the provider returns at that moment. The override of initMap is applied
 * during construction.
 */
package com.amazon.tv.devicecontrol.device;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FtvAudioDeviceFactory_Factory implements Factory<FtvAudioDeviceFactory> {
  private final Provider<DeviceDependencies> deviceDependenciesProvider;

  public FtvAudioDeviceFactory_Factory(Provider<DeviceDependencies> deviceDependenciesProvider) {
    this.deviceDependenciesProvider = deviceDependenciesProvider;
  }

  @Override
  public FtvAudioDeviceFactory get() {
    return new FtvAudioDeviceFactory(deviceDependenciesProvider.get());
  }

  public static Factory<FtvAudioDeviceFactory> create(
      Provider<DeviceDependencies> deviceDependenciesProvider) {
    return new FtvAudioDeviceFactory_Factory(deviceDependenciesProvider);
  }
}
