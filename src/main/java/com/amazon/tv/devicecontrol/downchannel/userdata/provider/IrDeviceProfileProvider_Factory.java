/*
 * Supplies IrDeviceProfileProvider instances, resolving the IR storage from its provider on each
 * get call and passing it to the constructor.
 */
package com.amazon.tv.devicecontrol.downchannel.userdata.provider;

import com.amazon.tv.devicecontrol.persitence.IrStorageContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IrDeviceProfileProvider_Factory implements Factory<IrDeviceProfileProvider> {
  private final Provider<IrStorageContract> irStorageProvider;

  public IrDeviceProfileProvider_Factory(Provider<IrStorageContract> irStorageProvider) {
    this.irStorageProvider = irStorageProvider;
  }

  @Override
  public IrDeviceProfileProvider get() {
    return new IrDeviceProfileProvider(irStorageProvider.get());
  }

  /**
   * Static shorthand for the constructor, returned as the Factory interface.
   */
  public static Factory<IrDeviceProfileProvider> create(
      Provider<IrStorageContract> irStorageProvider) {
    return new IrDeviceProfileProvider_Factory(irStorageProvider);
  }
}
