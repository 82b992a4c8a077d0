// Stand-in for the platform location service (Find My): the outcome of starting or stopping tracking of one device.
package amazon.inloc.inlocclientmodel.inlocclientdistancemodel;

import amazon.inloc.inlocclientmodel.InlocDeviceAddress;

public class InlocDistanceConfigDeviceResult {
    private final InlocDeviceAddress deviceAddress;
    private final InlocDistanceConstants.InlocDistanceStatus distanceStatus;

    public InlocDistanceConfigDeviceResult(InlocDeviceAddress deviceAddress, InlocDistanceConstants.InlocDistanceStatus distanceStatus) {
        this.deviceAddress = deviceAddress;
        this.distanceStatus = distanceStatus;
    }

    public InlocDeviceAddress getDeviceAddress() {
        return deviceAddress;
    }

    public InlocDistanceConstants.InlocDistanceStatus getDistanceStatus() {
        return distanceStatus;
    }
}
