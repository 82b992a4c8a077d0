package com.amazon.tv.devicecontrol.metrics.tracker;

import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo;

/**
 * An interface to support input directive success metric tracking
 */
public interface InputDirectiveSuccessTracker {
    /**
     * Start tracking an input switch to the given physical address
     *
     * @param physicalAddress The physical address to track
     * @param explicitInputSwitch Whether the input switch was explicit
     */
    void startTrackingInputSwitch(HdmiDeviceInfo.PhysicalAddress physicalAddress, boolean explicitInputSwitch);
}
