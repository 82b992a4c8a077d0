// Stand-in for the platform location service (Find My): the outcome of stopping or restarting notifications.
package amazon.inloc.inlocclientmodel.inlocclientdistancemodel;

import amazon.inloc.inlocclientmodel.InlocDeviceAddress;

public class InlocDistanceDeviceNotificationControlResult {
    private final InlocDeviceAddress deviceAddress;
    private final InlocDistanceConstants.InlocDistanceStatus distanceStatus;

    public InlocDistanceDeviceNotificationControlResult(InlocDeviceAddress deviceAddress, InlocDistanceConstants.InlocDistanceStatus distanceStatus) {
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
