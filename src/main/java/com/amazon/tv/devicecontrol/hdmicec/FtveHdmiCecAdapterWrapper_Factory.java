/*
 * Supplies FtveHdmiCecAdapterWrapper instances to Dagger, building each one around an
 * IHdmiCecAgent taken from the stored provider.
 */
package com.amazon.tv.devicecontrol.hdmicec;

import com.amazon.tv.devicecontrol.cecagent.IHdmiCecAgent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FtveHdmiCecAdapterWrapper_Factory implements Factory<FtveHdmiCecAdapterWrapper> {
  private final Provider<IHdmiCecAgent> hdmiCecAgentProvider;

  public FtveHdmiCecAdapterWrapper_Factory(Provider<IHdmiCecAgent> hdmiCecAgentProvider) {
    this.hdmiCecAgentProvider = hdmiCecAgentProvider;
  }

  @Override
  public FtveHdmiCecAdapterWrapper get() {
    // Builds a new wrapper on every call and asks the provider again each time, so whether the
    // agent is shared depends on the provider.
    return new FtveHdmiCecAdapterWrapper(hdmiCecAgentProvider.get());
  }

  public static Factory<FtveHdmiCecAdapterWrapper> create(
      Provider<IHdmiCecAgent> hdmiCecAgentProvider) {
    return new FtveHdmiCecAdapterWrapper_Factory(hdmiCecAgentProvider);
  }
}
