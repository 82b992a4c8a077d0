/*
 * Declares access to the device's own HDMI physical address and values derived from it; only
 * isComplexTopology may throw InvalidEdidException.
 */
package com.amazon.tv.devicecontrol.dualmode.provider;

import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo;
import com.amazon.tv.devicecontrol.cecagent.InvalidEdidException;

public interface ISelfAddressTracker {
    HdmiDeviceInfo.PhysicalAddress getSelfAddress();

    void refreshSelfAddress();

    boolean isSpecialHandlingSinkDevice();

    int getCurrentPathDepth();

    boolean isComplexTopology() throws InvalidEdidException;
}
