package com.amazon.tv.devicecontrol.dualmode.provider.screen.impl;

import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new SimpleCecScreenProvider82 on each get() call. It fetches the
 * HdmiCecApi from the injected Provider at that call rather than at construction. create is a
 * static shorthand for the constructor.
 */
public final class SimpleCecScreenProvider82_Factory implements Factory<SimpleCecScreenProvider82> {
  private final Provider<HdmiCecApi> hdmiCecApiProvider;

  public SimpleCecScreenProvider82_Factory(Provider<HdmiCecApi> hdmiCecApiProvider) {
    this.hdmiCecApiProvider = hdmiCecApiProvider;
  }

  @Override
  public SimpleCecScreenProvider82 get() {
    return new SimpleCecScreenProvider82(hdmiCecApiProvider.get());
  }

  public static Factory<SimpleCecScreenProvider82> create(
      Provider<HdmiCecApi> hdmiCecApiProvider) {
    return new SimpleCecScreenProvider82_Factory(hdmiCecApiProvider);
  }
}
