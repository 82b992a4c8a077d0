/*
 * Exposes the module's DeviceFactory binding: get() fetches an FtveDeviceFactory from its
 * provider, hands it to provideDeviceFactory, and rejects a null result with a
 * NullPointerException carrying a fixed message.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.device.DeviceFactory;
import com.amazon.tv.devicecontrol.device.FtveDeviceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtveModule_ProvideDeviceFactoryFactory implements Factory<DeviceFactory> {
  private final FtveModule module;

  private final Provider<FtveDeviceFactory> deviceFactoryProvider;

  public FtveModule_ProvideDeviceFactoryFactory(FtveModule module,
      Provider<FtveDeviceFactory> deviceFactoryProvider) {
    this.module = module;
    this.deviceFactoryProvider = deviceFactoryProvider;
  }

  @Override
  public DeviceFactory get() {
    return Preconditions.checkNotNull(module.provideDeviceFactory(deviceFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceFactory> create(FtveModule module,
      Provider<FtveDeviceFactory> deviceFactoryProvider) {
    return new FtveModule_ProvideDeviceFactoryFactory(module, deviceFactoryProvider);
  }

  /**
   * Calls the module method directly with an FtveDeviceFactory that is already built; unlike
   * get(), it does not check the result for null.
   */
  public static DeviceFactory proxyProvideDeviceFactory(FtveModule instance,
      FtveDeviceFactory deviceFactory) {
    return instance.provideDeviceFactory(deviceFactory);
  }
}
