/*
 * Builds SinkDeviceStateProvider for Dagger by taking an HdmiCecApi and a PreferencesStorage from
 * the two injected providers each time get is called.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.device;

import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SinkDeviceStateProvider_Factory implements Factory<SinkDeviceStateProvider> {
  private final Provider<HdmiCecApi> hdmiApiProvider;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  public SinkDeviceStateProvider_Factory(Provider<HdmiCecApi> hdmiApiProvider,
                                         Provider<PreferencesStorage> preferencesStorageProvider) {
    this.hdmiApiProvider = hdmiApiProvider;
    this.preferencesStorageProvider = preferencesStorageProvider;
  }

  @Override
  public SinkDeviceStateProvider get() {
    // A new provider object is made on every call, and whether its dependencies are shared depends
    // on what the injected Providers return.
    return new SinkDeviceStateProvider(hdmiApiProvider.get(), preferencesStorageProvider.get());
  }

  /**
   * A static path to the constructor that returns the result typed as Factory.
   */
  public static Factory<SinkDeviceStateProvider> create(Provider<HdmiCecApi> hdmiApiProvider,
                                                        Provider<PreferencesStorage> preferencesStorageProvider) {
    return new SinkDeviceStateProvider_Factory(hdmiApiProvider, preferencesStorageProvider);
  }
}
