/*
 * Supplies a CecDeviceInfoStore by calling the held module's provideCecDeviceInfoStore with an
 * ObjectStorage and a UserDataSyncJobScheduler. Both are fetched from their providers inside get()
 * on every call, object storage first. A null store from the module raises a NullPointerException
 * with the message given there.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.persitence.ObjectStorage;
import com.amazon.tv.devicecontrol.repository.cecdeviceinfo.CecDeviceInfoStore;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceControlModule_ProvideCecDeviceInfoStoreFactory implements Factory<CecDeviceInfoStore> {
  private final DeviceControlModule module;

  private final Provider<ObjectStorage> objectStorageProvider;

  private final Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider;

  /**
   * Keeps the module and both providers as final fields; the create method below builds the same
   * object from the same arguments.
   */
  public DeviceControlModule_ProvideCecDeviceInfoStoreFactory(DeviceControlModule module,
      Provider<ObjectStorage> objectStorageProvider,
      Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider) {
    this.module = module;
    this.objectStorageProvider = objectStorageProvider;
    this.userDataSyncJobSchedulerProvider = userDataSyncJobSchedulerProvider;
  }

  @Override
  public CecDeviceInfoStore get() {
    // If the ObjectStorage provider throws, the scheduler provider is not called and the module
    // method is not reached.
    CecDeviceInfoStore instance = module.provideCecDeviceInfoStore(objectStorageProvider.get(), userDataSyncJobSchedulerProvider.get());
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CecDeviceInfoStore> create(DeviceControlModule module,
      Provider<ObjectStorage> objectStorageProvider,
      Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider) {
    return new DeviceControlModule_ProvideCecDeviceInfoStoreFactory(module, objectStorageProvider, userDataSyncJobSchedulerProvider);
  }
}
