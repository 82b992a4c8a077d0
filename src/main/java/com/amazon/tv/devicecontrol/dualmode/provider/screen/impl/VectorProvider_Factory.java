/*
 * Dagger factory that builds a new VectorProvider on each get, taking the HdmiCecApi from the
 * injected provider at that moment.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.screen.impl;

import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VectorProvider_Factory implements Factory<VectorProvider> {
  private final Provider<HdmiCecApi> hdmiCecApiProvider;

  public VectorProvider_Factory(Provider<HdmiCecApi> hdmiCecApiProvider) {
    this.hdmiCecApiProvider = hdmiCecApiProvider;
  }

  @Override
  public VectorProvider get() {
    return new VectorProvider(hdmiCecApiProvider.get());
  }

  /**
   * Wraps the provider without calling it; no HdmiCecApi is fetched until get.
   */
  public static Factory<VectorProvider> create(Provider<HdmiCecApi> hdmiCecApiProvider) {
    return new VectorProvider_Factory(hdmiCecApiProvider);
  }
}
