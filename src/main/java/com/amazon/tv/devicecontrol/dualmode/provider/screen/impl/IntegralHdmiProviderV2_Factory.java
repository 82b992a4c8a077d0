/*
 * Builds IntegralHdmiProviderV2 for Dagger, taking a fresh HdmiCecApi from the injected Provider
 * on every get() call rather than holding one instance.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.screen.impl;

import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntegralHdmiProviderV2_Factory implements Factory<IntegralHdmiProviderV2> {
  private final Provider<HdmiCecApi> hdmiCecApiProvider;

  public IntegralHdmiProviderV2_Factory(Provider<HdmiCecApi> hdmiCecApiProvider) {  
    this.hdmiCecApiProvider = hdmiCecApiProvider;
  }

  @Override
  public IntegralHdmiProviderV2 get() {  
    return new IntegralHdmiProviderV2(hdmiCecApiProvider.get());
  }

  public static Factory<IntegralHdmiProviderV2> create(Provider<HdmiCecApi> hdmiCecApiProvider) {
    return new IntegralHdmiProviderV2_Factory(hdmiCecApiProvider);
  }
}
