/*
 * Dagger factory that creates a new QueryPowerProvider from the HdmiCecApi provider on each get
 * call.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.screen.impl;

import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QueryPowerProvider_Factory implements Factory<QueryPowerProvider> {
  private final Provider<HdmiCecApi> hdmiCecApiProvider;

  public QueryPowerProvider_Factory(Provider<HdmiCecApi> hdmiCecApiProvider) {
    this.hdmiCecApiProvider = hdmiCecApiProvider;
  }

  @Override
  public QueryPowerProvider get() {
    return new QueryPowerProvider(hdmiCecApiProvider.get());
  }

  public static Factory<QueryPowerProvider> create(Provider<HdmiCecApi> hdmiCecApiProvider) {
    return new QueryPowerProvider_Factory(hdmiCecApiProvider);
  }
}
