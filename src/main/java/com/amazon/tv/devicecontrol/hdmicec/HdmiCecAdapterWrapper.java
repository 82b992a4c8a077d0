/*
 * Holds a CEC agent that switchWithMock replaces, one way, with HdmiCecAgentMock; getAgent returns
 * whichever agent is current when called.
 */
package com.amazon.tv.devicecontrol.hdmicec;

import com.amazon.tv.devicecontrol.cecagent.IHdmiCecAgent;

public class HdmiCecAdapterWrapper implements AdapterWrapperInterface {

  private IHdmiCecAgent agent;

  public HdmiCecAdapterWrapper(IHdmiCecAgent agent) {
    this.agent = agent;
  }

  @Override
  public IHdmiCecAgent getAgent() {
    return this.agent;
  }

  @Override
  public void switchWithMock() {
    this.agent = new HdmiCecAgentMock();
  }
}
