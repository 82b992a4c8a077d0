package com.amazon.tv.devicecontrol.cecagent;

/**
 * Listener that gets notified when the active source changes.
 */
public interface IActiveSourceListener {
    /**
     * Called with the new active source.
     * @param physicalAddress The physical address of the Active HDMI source.
     */
    void onChange(HdmiDeviceInfo.PhysicalAddress physicalAddress);
}
