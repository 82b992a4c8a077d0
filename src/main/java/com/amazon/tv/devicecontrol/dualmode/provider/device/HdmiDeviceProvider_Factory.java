/*
 * Builds a new HdmiDeviceProvider on each get call, fetching an HdmiCecApi from the injected
 * provider at that moment; create only wraps the provider.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.device;

import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HdmiDeviceProvider_Factory implements Factory<HdmiDeviceProvider> {
  private final Provider<HdmiCecApi> hdmiCecApiProvider;

  public HdmiDeviceProvider_Factory(Provider<HdmiCecApi> hdmiCecApiProvider) {
    this.hdmiCecApiProvider = hdmiCecApiProvider;
  }

  @Override
  public HdmiDeviceProvider get() {
    return new HdmiDeviceProvider(hdmiCecApiProvider.get());
  }

  public static Factory<HdmiDeviceProvider> create(Provider<HdmiCecApi> hdmiCecApiProvider) {
    return new HdmiDeviceProvider_Factory(hdmiCecApiProvider);
  }
}
