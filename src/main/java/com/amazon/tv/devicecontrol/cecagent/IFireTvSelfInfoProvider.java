/*
 * Declares what a source of the local device's EDID must answer: vendor id, monitor name, physical
 * address, cached and raw bytes, and parsed device info, each possibly throwing
 * InvalidEdidException.
 */
package com.amazon.tv.devicecontrol.cecagent;

public interface IFireTvSelfInfoProvider {
    String getPnpVendorId() throws InvalidEdidException;
    String getMonitorName() throws InvalidEdidException;
    HdmiDeviceInfo.PhysicalAddress getPhysicalAddress() throws InvalidEdidException;

    /**
     *
     * @return a cached version of the EDID.
     */
    byte[] getCachedEdid() throws InvalidEdidException;
    byte[] getRawEdid() throws InvalidEdidException;
    EdidDeviceInfo getDeviceInfo() throws InvalidEdidException;
}
