/*
 * Dagger factory for HpdDeviceProviderOnlyOff: create() wraps the HdmiCecApi Provider, and every
 * get() asks that Provider for an HdmiCecApi and builds a new provider instance with it.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.device;

import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HpdDeviceProviderOnlyOff_Factory implements Factory<HpdDeviceProviderOnlyOff> {
  private final Provider<HdmiCecApi> hdmiCecApiProvider;

  public HpdDeviceProviderOnlyOff_Factory(Provider<HdmiCecApi> hdmiCecApiProvider) {
    this.hdmiCecApiProvider = hdmiCecApiProvider;
  }

  @Override
  public HpdDeviceProviderOnlyOff get() {
    return new HpdDeviceProviderOnlyOff(hdmiCecApiProvider.get());
  }

  public static Factory<HpdDeviceProviderOnlyOff> create(Provider<HdmiCecApi> hdmiCecApiProvider) {
    return new HpdDeviceProviderOnlyOff_Factory(hdmiCecApiProvider);
  }
}
