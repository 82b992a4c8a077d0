/*
 * Dagger factory that builds a new HdmiAdvancedScreenStateProvider on every get(), taking the
 * HDMI-CEC API from the injected provider at that moment; create wraps a provider in such a
 * factory.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.screen;

import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HdmiAdvancedScreenStateProvider_Factory implements Factory<HdmiAdvancedScreenStateProvider> {
  private final Provider<HdmiCecApi> hdmiCecApiProvider;

  public HdmiAdvancedScreenStateProvider_Factory(Provider<HdmiCecApi> hdmiCecApiProvider) {
    this.hdmiCecApiProvider = hdmiCecApiProvider;
  }

  @Override
  public HdmiAdvancedScreenStateProvider get() {
    return new HdmiAdvancedScreenStateProvider(hdmiCecApiProvider.get());
  }

  public static Factory<HdmiAdvancedScreenStateProvider> create(
      Provider<HdmiCecApi> hdmiCecApiProvider) {
    return new HdmiAdvancedScreenStateProvider_Factory(hdmiCecApiProvider);
  }
}
