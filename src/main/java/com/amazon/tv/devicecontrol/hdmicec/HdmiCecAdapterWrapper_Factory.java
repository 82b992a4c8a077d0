/*
 * Supplies HdmiCecAdapterWrapper instances to Dagger, each built around an IHdmiCecAgent from the
 * stored provider.
 */
package com.amazon.tv.devicecontrol.hdmicec;

import com.amazon.tv.devicecontrol.cecagent.IHdmiCecAgent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HdmiCecAdapterWrapper_Factory implements Factory<HdmiCecAdapterWrapper> {
  private final Provider<IHdmiCecAgent> hdmiCecAgentProvider;

  public HdmiCecAdapterWrapper_Factory(Provider<IHdmiCecAgent> hdmiCecAgentProvider) {
    this.hdmiCecAgentProvider = hdmiCecAgentProvider;
  }

  @Override
  public HdmiCecAdapterWrapper get() {
    // Every call yields a separate wrapper, so calling switchWithMock on one leaves wrappers from
    // other calls on their own agent.
    return new HdmiCecAdapterWrapper(hdmiCecAgentProvider.get());
  }

  public static Factory<HdmiCecAdapterWrapper> create(
      Provider<IHdmiCecAgent> hdmiCecAgentProvider) {
    return new HdmiCecAdapterWrapper_Factory(hdmiCecAgentProvider);
  }
}
