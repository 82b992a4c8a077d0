/*
 * Builds an IrDeviceProfileProviderContract by resolving an IrStorageContract and passing it to
 * the module's providesIrDeviceProfileProvider method. Each get call resolves storage again and
 * calls the module.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.downchannel.userdata.provider.IrDeviceProfileProviderContract;
import com.amazon.tv.devicecontrol.persitence.IrStorageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceControlModule_ProvidesIrDeviceProfileProviderFactory implements Factory<IrDeviceProfileProviderContract> {
  private final DeviceControlModule module;

  /**
   * Storage dependency handed to the module on every get call.
   */
  private final Provider<IrStorageContract> storageContractProvider;

  public DeviceControlModule_ProvidesIrDeviceProfileProviderFactory(DeviceControlModule module,
      Provider<IrStorageContract> storageContractProvider) {
    this.module = module;
    this.storageContractProvider = storageContractProvider;
  }

  @Override
  public IrDeviceProfileProviderContract get() {
    // Storage is resolved before the module runs. A null result fails in checkNotNull instead of
    // reaching callers.
    IrDeviceProfileProviderContract provided = module.providesIrDeviceProfileProvider(storageContractProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Captures the module and storage provider without resolving storage.
   */
  public static Factory<IrDeviceProfileProviderContract> create(DeviceControlModule module,
      Provider<IrStorageContract> storageContractProvider) {
    return new DeviceControlModule_ProvidesIrDeviceProfileProviderFactory(module, storageContractProvider);
  }
}
