package com.amazon.tv.devicecontrol.cecagent;

/**
 * Every accessor declares InvalidEdidException, including the cached EDID. Callers must handle a
 * missing or invalid EDID for each value separately.
 */
public interface FireTvSelfInfoProvider {
    /**
     * Returns a class with this device's EDID information.
     */
    EdidDeviceInfo getDeviceInfo() throws InvalidEdidException;

    /**
     * Returns this device's HDMI Physical Address.
     *
     * @throws InvalidEdidException If EDID could not be retrieved or is invalid.
     */
    HdmiDeviceInfo.PhysicalAddress getPhysicalAddress() throws InvalidEdidException;

    /**
     * Returns this device's EDID three-letter PNP identifier.
     *
     * @throws InvalidEdidException If EDID could not be retrieved or is invalid.
     */
    String getPnpVendorId() throws InvalidEdidException;

    /**
     * Returns the friendly name of the display connected to this device.
     *
     * @throws InvalidEdidException If EDID could not be retrieved or is invalid.
     */
    String getMonitorName() throws InvalidEdidException;

    /**
     * Returns this device's EDID byte array.
     *
     * @throws InvalidEdidException If EDID could not be retrieved or is invalid.
     */
    byte[] getRawEdid() throws InvalidEdidException;

    /**
     * Returns the cached EDID byte array.
     *
     * @throws InvalidEdidException If EDID could not be retrieved or is invalid.
     */
    byte[] getCachedEdid() throws InvalidEdidException;
}
