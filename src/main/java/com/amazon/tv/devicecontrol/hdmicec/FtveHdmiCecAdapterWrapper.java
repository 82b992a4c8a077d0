/*
 * Holds the IHdmiCecAgent given at construction and returns it from getAgent until switchWithMock
 * replaces it with an HdmiCecAgentMock. Callers that fetched the agent earlier keep the old one.
 */
package com.amazon.tv.devicecontrol.hdmicec;

import com.amazon.tv.devicecontrol.cecagent.IHdmiCecAgent;

/** Implements {@link AdapterWrapperInterface} to expose {@link IHdmiCecAgent}. */
public class FtveHdmiCecAdapterWrapper implements AdapterWrapperInterface {
    private IHdmiCecAgent agent;

    public FtveHdmiCecAdapterWrapper(final IHdmiCecAgent agent) {
        this.agent = agent;
    }

    @Override
    public IHdmiCecAgent getAgent() {
        return agent;
    }

    /** Use mock agent instead. */
    @Override
    public void switchWithMock() {
        this.agent = new HdmiCecAgentMock();
    }
}
