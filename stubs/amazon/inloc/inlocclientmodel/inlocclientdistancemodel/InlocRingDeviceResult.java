// Stand-in for the platform location service (Find My): the outcome of ringing one device.
package amazon.inloc.inlocclientmodel.inlocclientdistancemodel;

import amazon.inloc.inlocclientmodel.InlocDeviceAddress;

public class InlocRingDeviceResult {
    private final InlocDeviceAddress deviceAddress;
    private final InlocDistanceConstants.InlocRingStatus ringStatus;

    public InlocRingDeviceResult(InlocDeviceAddress deviceAddress, InlocDistanceConstants.InlocRingStatus ringStatus) {
        this.deviceAddress = deviceAddress;
        this.ringStatus = ringStatus;
    }

    public InlocDeviceAddress getDeviceAddress() {
        return deviceAddress;
    }

    public InlocDistanceConstants.InlocRingStatus getRingStatus() {
        return ringStatus;
    }
}
