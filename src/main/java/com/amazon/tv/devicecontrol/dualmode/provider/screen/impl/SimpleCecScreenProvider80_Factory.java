package com.amazon.tv.devicecontrol.dualmode.provider.screen.impl;

import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new SimpleCecScreenProvider80 on each get() call. It fetches the
 * HdmiCecApi from the injected Provider at that call rather than at construction. create is a
 * static shorthand for the constructor.
 */
public final class SimpleCecScreenProvider80_Factory implements Factory<SimpleCecScreenProvider80> {
  private final Provider<HdmiCecApi> hdmiCecApiProvider;

  public SimpleCecScreenProvider80_Factory(Provider<HdmiCecApi> hdmiCecApiProvider) {
    this.hdmiCecApiProvider = hdmiCecApiProvider;
  }

  @Override
  public SimpleCecScreenProvider80 get() {
    return new SimpleCecScreenProvider80(hdmiCecApiProvider.get());
  }

  public static Factory<SimpleCecScreenProvider80> create(
      Provider<HdmiCecApi> hdmiCecApiProvider) {
    return new SimpleCecScreenProvider80_Factory(hdmiCecApiProvider);
  }
}
