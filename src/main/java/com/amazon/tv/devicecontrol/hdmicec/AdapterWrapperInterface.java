package com.amazon.tv.devicecontrol.hdmicec;

import com.amazon.tv.devicecontrol.cecagent.IHdmiCecAgent;

/**
 * An interface to expose agent.
 *
 * @see FtveHdmiCecAdapterWrapper
 */
public interface AdapterWrapperInterface {
    /** Gets exposed {@link IHdmiCecAgent}. */
    IHdmiCecAgent getAgent();

    /** Use mock agent instead. */
    void switchWithMock();
}
