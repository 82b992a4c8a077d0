package com.amazon.tv.devicecontrol.dualmode.provider.screen.impl;

import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new SimpleCecScreenProvider86 on each get() call. It fetches the
 * HdmiCecApi from the injected Provider at that call rather than at construction. create is a
 * static shorthand for the constructor.
 */
public final class SimpleCecScreenProvider86_Factory implements Factory<SimpleCecScreenProvider86> {
  private final Provider<HdmiCecApi> hdmiCecApiProvider;

  public SimpleCecScreenProvider86_Factory(Provider<HdmiCecApi> hdmiCecApiProvider) {
    this.hdmiCecApiProvider = hdmiCecApiProvider;
  }

  @Override
  public SimpleCecScreenProvider86 get() {
    return new SimpleCecScreenProvider86(hdmiCecApiProvider.get());
  }

  public static Factory<SimpleCecScreenProvider86> create(
      Provider<HdmiCecApi> hdmiCecApiProvider) {
    return new SimpleCecScreenProvider86_Factory(hdmiCecApiProvider);
  }
}
