/*
 * Builds a new HdcpDeviceProvider on each get call, fetching an HdmiCecApi from the injected
 * provider at that moment; create only wraps the provider.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.device;

import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HdcpDeviceProvider_Factory implements Factory<HdcpDeviceProvider> {
  private final Provider<HdmiCecApi> hdmiCecApiProvider;

  public HdcpDeviceProvider_Factory(Provider<HdmiCecApi> hdmiCecApiProvider) {
    this.hdmiCecApiProvider = hdmiCecApiProvider;
  }

  @Override
  public HdcpDeviceProvider get() {
    return new HdcpDeviceProvider(hdmiCecApiProvider.get());
  }

  public static Factory<HdcpDeviceProvider> create(Provider<HdmiCecApi> hdmiCecApiProvider) {
    return new HdcpDeviceProvider_Factory(hdmiCecApiProvider);
  }
}
