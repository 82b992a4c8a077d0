/*
 * Supplies a DeviceInfoStore by passing an ObjectStorage, obtained at call time, to an instance
 * method of the held DeviceControlModule. It fails with a NullPointerException if that method
 * returns null.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.persitence.ObjectStorage;
import com.amazon.tv.devicecontrol.repository.deviceinfo.DeviceInfoStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceControlModule_ProvideDeviceInfoStoreFactory implements Factory<DeviceInfoStore> {
  /**
   * Kept because provideDeviceInfoStore is called on this module instance rather than statically.
   */
  private final DeviceControlModule module;

  private final Provider<ObjectStorage> objectStorageProvider;

  public DeviceControlModule_ProvideDeviceInfoStoreFactory(DeviceControlModule module,
      Provider<ObjectStorage> objectStorageProvider) {
    this.module = module;
    this.objectStorageProvider = objectStorageProvider;
  }

  @Override
  public DeviceInfoStore get() {
    // The storage is resolved on each call, so nothing is built when the factory itself is
    // created.
    DeviceInfoStore provided = module.provideDeviceInfoStore(objectStorageProvider.get());
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceInfoStore> create(DeviceControlModule module,
      Provider<ObjectStorage> objectStorageProvider) {
    return new DeviceControlModule_ProvideDeviceInfoStoreFactory(module, objectStorageProvider);
  }
}
