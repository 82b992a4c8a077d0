/*
 * Dagger Factory that builds a new CecDeviceInfoTransformer on every get(), taking the store from
 * the injected Provider at that moment.
 */
package com.amazon.tv.devicecontrol.transformers;

import com.amazon.tv.devicecontrol.repository.cecdeviceinfo.CecDeviceInfoStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CecDeviceInfoTransformer_Factory implements Factory<CecDeviceInfoTransformer> {
  private final Provider<CecDeviceInfoStore> cecDeviceInfoStoreProvider;

  public CecDeviceInfoTransformer_Factory(Provider<CecDeviceInfoStore> cecDeviceInfoStoreProvider) {
    this.cecDeviceInfoStoreProvider = cecDeviceInfoStoreProvider;
  }

  @Override
  public CecDeviceInfoTransformer get() {
    // The Provider is queried on each get(), so whether transformers share one store depends on
    // how that Provider is bound.
    return new CecDeviceInfoTransformer(cecDeviceInfoStoreProvider.get());
  }

  public static Factory<CecDeviceInfoTransformer> create(
      Provider<CecDeviceInfoStore> cecDeviceInfoStoreProvider) {
    return new CecDeviceInfoTransformer_Factory(cecDeviceInfoStoreProvider);
  }
}
