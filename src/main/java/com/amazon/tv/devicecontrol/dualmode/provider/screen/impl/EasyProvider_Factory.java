/*
 * Dagger factory for EasyProvider. create() wraps an HdmiCecApi provider, and each get() fetches
 * an HdmiCecApi from it and passes it to a newly built EasyProvider. The new provider starts no
 * thread or listener until its initImpl is called.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.screen.impl;

import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EasyProvider_Factory implements Factory<EasyProvider> {
  private final Provider<HdmiCecApi> hdmiCecApiProvider;

  public EasyProvider_Factory(Provider<HdmiCecApi> hdmiCecApiProvider) {
    this.hdmiCecApiProvider = hdmiCecApiProvider;
  }

  @Override
  public EasyProvider get() {
    return new EasyProvider(hdmiCecApiProvider.get());
  }

  public static Factory<EasyProvider> create(Provider<HdmiCecApi> hdmiCecApiProvider) {
    return new EasyProvider_Factory(hdmiCecApiProvider);
  }
}
