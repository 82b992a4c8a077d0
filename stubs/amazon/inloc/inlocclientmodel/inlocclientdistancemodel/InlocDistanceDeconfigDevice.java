// Stand-in for the platform location service (Find My): a device to stop tracking.
package amazon.inloc.inlocclientmodel.inlocclientdistancemodel;

import amazon.inloc.inlocclientmodel.InlocDeviceAddress;
import amazon.inloc.inlocclientmodel.InlocMembership;

public class InlocDistanceDeconfigDevice {
    private final InlocDeviceAddress deviceAddress;
    private final InlocMembership membership;
    private final InlocDistanceTrackingConfig trackingConfig;
    private final InlocDistanceConstants.InlocDistanceTrackingTypeConfig trackingType;

    public InlocDistanceDeconfigDevice(InlocDeviceAddress deviceAddress, InlocMembership membership, InlocDistanceTrackingConfig trackingConfig, InlocDistanceConstants.InlocDistanceTrackingTypeConfig trackingType) {
        this.deviceAddress = deviceAddress;
        this.membership = membership;
        this.trackingConfig = trackingConfig;
        this.trackingType = trackingType;
    }

    public InlocDeviceAddress getDeviceAddress() {
        return deviceAddress;
    }

    public InlocMembership getMembership() {
        return membership;
    }

    public InlocDistanceTrackingConfig getTrackingConfig() {
        return trackingConfig;
    }

    public InlocDistanceConstants.InlocDistanceTrackingTypeConfig getTrackingType() {
        return trackingType;
    }
}
