/*
 * Dagger factory for HpdDeviceProvider: create() stores the HdmiCecApi and PreferencesStorage
 * Providers, and every get() pulls one value from each and builds a new HpdDeviceProvider.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.device;

import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HpdDeviceProvider_Factory implements Factory<HpdDeviceProvider> {
  private final Provider<HdmiCecApi> hdmiCecApiProvider;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  public HpdDeviceProvider_Factory(Provider<HdmiCecApi> hdmiCecApiProvider,
      Provider<PreferencesStorage> preferencesStorageProvider) {
    this.hdmiCecApiProvider = hdmiCecApiProvider;
    this.preferencesStorageProvider = preferencesStorageProvider;
  }

  @Override
  public HpdDeviceProvider get() {
    // The argument order matches the constructor, HdmiCecApi first and PreferencesStorage second.
    // A null storage makes HpdDeviceProvider skip restoring its saved weight.
    return new HpdDeviceProvider(hdmiCecApiProvider.get(), preferencesStorageProvider.get());
  }

  public static Factory<HpdDeviceProvider> create(Provider<HdmiCecApi> hdmiCecApiProvider,
      Provider<PreferencesStorage> preferencesStorageProvider) {
    return new HpdDeviceProvider_Factory(hdmiCecApiProvider, preferencesStorageProvider);
  }
}
