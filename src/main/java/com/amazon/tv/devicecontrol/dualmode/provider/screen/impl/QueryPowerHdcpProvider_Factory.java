/*
 * Dagger factory that creates a new QueryPowerHdcpProvider from the HdmiCecApi provider on each
 * get call.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.screen.impl;

import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QueryPowerHdcpProvider_Factory implements Factory<QueryPowerHdcpProvider> {
  private final Provider<HdmiCecApi> hdmiCecApiProvider;

  public QueryPowerHdcpProvider_Factory(Provider<HdmiCecApi> hdmiCecApiProvider) {
    this.hdmiCecApiProvider = hdmiCecApiProvider;
  }

  @Override
  public QueryPowerHdcpProvider get() {
    return new QueryPowerHdcpProvider(hdmiCecApiProvider.get());
  }

  public static Factory<QueryPowerHdcpProvider> create(Provider<HdmiCecApi> hdmiCecApiProvider) {
    return new QueryPowerHdcpProvider_Factory(hdmiCecApiProvider);
  }
}
