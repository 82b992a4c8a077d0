/*
 * Builds a new HdmiAdvancedDeviceStateProvider on each get call from an HdmiCecApi fetched from
 * the injected provider at that moment; because that constructor makes its own state tracker, each
 * instance starts with separate learned and published state.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.device;

import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HdmiAdvancedDeviceStateProvider_Factory implements Factory<HdmiAdvancedDeviceStateProvider> {
  private final Provider<HdmiCecApi> hdmiCecApiProvider;

  public HdmiAdvancedDeviceStateProvider_Factory(Provider<HdmiCecApi> hdmiCecApiProvider) {
    this.hdmiCecApiProvider = hdmiCecApiProvider;
  }

  @Override
  public HdmiAdvancedDeviceStateProvider get() {
    return new HdmiAdvancedDeviceStateProvider(hdmiCecApiProvider.get());
  }

  public static Factory<HdmiAdvancedDeviceStateProvider> create(
      Provider<HdmiCecApi> hdmiCecApiProvider) {
    return new HdmiAdvancedDeviceStateProvider_Factory(hdmiCecApiProvider);
  }
}
