/*
 * Dagger factory that builds a CecDeviceProvider, taking its HdmiCecApi from the injected
 * Provider.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.device.impl;

import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CecDeviceProvider_Factory implements Factory<CecDeviceProvider> {
  private final Provider<HdmiCecApi> hdmiCecApiProvider;

  public CecDeviceProvider_Factory(Provider<HdmiCecApi> hdmiCecApiProvider) {
    this.hdmiCecApiProvider = hdmiCecApiProvider;
  }

  @Override
  public CecDeviceProvider get() {
    // Each call creates a new provider around the HdmiCecApi returned at that moment.
    return new CecDeviceProvider(hdmiCecApiProvider.get());
  }

  public static Factory<CecDeviceProvider> create(Provider<HdmiCecApi> hdmiCecApiProvider) {
    return new CecDeviceProvider_Factory(hdmiCecApiProvider);
  }
}
