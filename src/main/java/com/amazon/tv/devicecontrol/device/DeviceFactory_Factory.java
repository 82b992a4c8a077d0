/*
 * Dagger factory that creates a new DeviceFactory on each get(), passing it whatever
 * DeviceDependencies the provider returns at that moment.
 */
package com.amazon.tv.devicecontrol.device;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceFactory_Factory implements Factory<DeviceFactory> {
  private final Provider<DeviceDependencies> deviceDependenciesProvider;

  public DeviceFactory_Factory(Provider<DeviceDependencies> deviceDependenciesProvider) {
    this.deviceDependenciesProvider = deviceDependenciesProvider;
  }

  @Override
  public DeviceFactory get() {
    return new DeviceFactory(deviceDependenciesProvider.get());
  }

  public static Factory<DeviceFactory> create(
      Provider<DeviceDependencies> deviceDependenciesProvider) {
    return new DeviceFactory_Factory(deviceDependenciesProvider);
  }
}
