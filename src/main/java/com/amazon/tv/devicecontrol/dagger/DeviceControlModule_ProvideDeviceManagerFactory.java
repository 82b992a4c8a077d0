/*
 * Builds a DeviceManager from three dependencies through a static module method, so no module
 * instance is held: device storage, a device factory and a toggle-bit register. The three
 * providers are stored at construction and queried only when get() runs, in that fixed argument
 * order. A null result is turned into a NullPointerException.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.device.DeviceFactory;
import com.amazon.tv.devicecontrol.ir.ToggleBitRegister;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.persitence.DeviceStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceControlModule_ProvideDeviceManagerFactory implements Factory<DeviceManager> {
  private final Provider<DeviceStorage> deviceStorageProvider;

  private final Provider<DeviceFactory> deviceFactoryProvider;

  private final Provider<ToggleBitRegister> toggleBitRegisterProvider;

  public DeviceControlModule_ProvideDeviceManagerFactory(Provider<DeviceStorage> deviceStorageProvider,
      Provider<DeviceFactory> deviceFactoryProvider,
      Provider<ToggleBitRegister> toggleBitRegisterProvider) {
    this.deviceStorageProvider = deviceStorageProvider;
    this.deviceFactoryProvider = deviceFactoryProvider;
    this.toggleBitRegisterProvider = toggleBitRegisterProvider;
  }

  @Override
  public DeviceManager get() {
    // Every provider is resolved again on each call and get() caches nothing, so repeated calls
    // may yield distinct managers unless a caching wrapper sits around this factory.
    DeviceManager provided = DeviceControlModule.provideDeviceManager(deviceStorageProvider.get(), deviceFactoryProvider.get(), toggleBitRegisterProvider.get());
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceManager> create(Provider<DeviceStorage> deviceStorageProvider,
      Provider<DeviceFactory> deviceFactoryProvider,
      Provider<ToggleBitRegister> toggleBitRegisterProvider) {
    return new DeviceControlModule_ProvideDeviceManagerFactory(deviceStorageProvider, deviceFactoryProvider, toggleBitRegisterProvider);
  }
}
