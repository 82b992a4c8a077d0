// Stand-in for the platform location service (Find My): a device to start tracking.
package amazon.inloc.inlocclientmodel.inlocclientdistancemodel;

import amazon.inloc.inlocclientmodel.InlocDeviceAddress;
import amazon.inloc.inlocclientmodel.InlocMembership;

public class InlocDistanceConfigDevice {
    private final InlocDeviceAddress deviceAddress;
    private final InlocMembership membership;
    private final InlocDistanceTrackingConfig trackingConfig;
    private final InlocDistanceConstants.InlocDistanceTrackingTypeConfig trackingType;
    private final InlocDistanceNotificationConfigPeriodic notificationConfig;

    public InlocDistanceConfigDevice(InlocDeviceAddress deviceAddress, InlocMembership membership, InlocDistanceTrackingConfig trackingConfig, InlocDistanceConstants.InlocDistanceTrackingTypeConfig trackingType, InlocDistanceNotificationConfigPeriodic notificationConfig) {
        this.deviceAddress = deviceAddress;
        this.membership = membership;
        this.trackingConfig = trackingConfig;
        this.trackingType = trackingType;
        this.notificationConfig = notificationConfig;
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

    public InlocDistanceNotificationConfigPeriodic getNotificationConfig() {
        return notificationConfig;
    }
}
