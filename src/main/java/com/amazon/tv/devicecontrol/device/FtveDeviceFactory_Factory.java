/*
 * A Dagger factory that builds FtveDeviceFactory instances from a provider of DeviceDependencies.
 */
package com.amazon.tv.devicecontrol.device;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FtveDeviceFactory_Factory implements Factory<FtveDeviceFactory> {
  private final Provider<DeviceDependencies> deviceDependenciesProvider;

  public FtveDeviceFactory_Factory(Provider<DeviceDependencies> deviceDependenciesProvider) {
    this.deviceDependenciesProvider = deviceDependenciesProvider;
  }

  @Override
  public FtveDeviceFactory get() {
    // Each call builds a new FtveDeviceFactory and fetches its dependencies from the provider at
    // that moment, so this factory caches nothing.
    return new FtveDeviceFactory(deviceDependenciesProvider.get());
  }

  public static Factory<FtveDeviceFactory> create(
      Provider<DeviceDependencies> deviceDependenciesProvider) {
    return new FtveDeviceFactory_Factory(deviceDependenciesProvider);
  }
}
