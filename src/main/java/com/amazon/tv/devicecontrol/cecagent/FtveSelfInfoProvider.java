package com.amazon.tv.devicecontrol.cecagent;

/**
 * Self info provider for FTV-E devices, where no EDID is available.
 */
class FtveSelfInfoProvider implements IFireTvSelfInfoProvider {

    private static final HdmiDeviceInfo.PhysicalAddress SINK_DEVICE_PHYSICAL_ADDRESS =
            new HdmiDeviceInfo.PhysicalAddress((byte) 0, (byte) 0);
    private static final String NO_EDID = "Edid not available on FTVE";

    public FtveSelfInfoProvider() {}

    @Override
    public HdmiDeviceInfo.PhysicalAddress getPhysicalAddress() {
        return new HdmiDeviceInfo.PhysicalAddress(SINK_DEVICE_PHYSICAL_ADDRESS);
    }

    /**
     * Every EDID getter throws the same message with the flag set to false, so callers see one
     * kind of failure whichever getter they use.
     */
    @Override
    public EdidDeviceInfo getDeviceInfo() throws InvalidEdidException {
        throw new InvalidEdidException(NO_EDID, false);
    }

    @Override
    public String getPnpVendorId() throws InvalidEdidException {
        throw new InvalidEdidException(NO_EDID, false);
    }

    @Override
    public String getMonitorName() throws InvalidEdidException {
        throw new InvalidEdidException(NO_EDID, false);
    }

    @Override
    public byte[] getRawEdid() throws InvalidEdidException {
        throw new InvalidEdidException(NO_EDID, false);
    }

    @Override
    public byte[] getCachedEdid() throws InvalidEdidException {
        throw new InvalidEdidException(NO_EDID, false);
    }
}
