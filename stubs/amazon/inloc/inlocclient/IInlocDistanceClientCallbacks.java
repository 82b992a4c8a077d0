// Stand-in for the platform location service (Find My): the distance client's callbacks.
package amazon.inloc.inlocclient;

import amazon.inloc.inlocclientmodel.InlocConstants;
import amazon.inloc.inlocclientmodel.InlocDeviceAddress;
import amazon.inloc.inlocclientmodel.InlocMembership;
import amazon.inloc.inlocclientmodel.inlocclientdistancemodel.InlocDistanceConfigDeviceResult;
import amazon.inloc.inlocclientmodel.inlocclientdistancemodel.InlocDistanceConfigMembershipResult;
import amazon.inloc.inlocclientmodel.inlocclientdistancemodel.InlocDistanceDeviceNotificationControlResult;
import amazon.inloc.inlocclientmodel.inlocclientdistancemodel.InlocDistanceTrackingEvent;
import amazon.inloc.inlocclientmodel.inlocclientdistancemodel.InlocRingDeviceResult;

public interface IInlocDistanceClientCallbacks {
    void onRegisterClient(InlocConstants.InlocStatus status);

    void onDeregisterClient(InlocConstants.InlocStatus status);

    void onEnabledTrackingByDeviceAddress(short size, InlocDistanceConfigDeviceResult[] results);

    void onDisabledTrackingByDeviceAddress(short size, InlocDistanceConfigDeviceResult[] results);

    void onEnabledTrackingByMembershipId(short size, InlocDistanceConfigMembershipResult[] results);

    void onDisabledTrackingByMembershipId(short size, InlocDistanceConfigMembershipResult[] results);

    void onRingDeviceByDeviceAddress(short size, InlocRingDeviceResult[] results);

    void onDistanceTracking(InlocConstants.InlocStatus status, InlocDistanceTrackingEvent event,
            InlocMembership membership, InlocDeviceAddress deviceAddress);

    void onRestartedNotificationOfDeviceInMembership(InlocDistanceDeviceNotificationControlResult result);

    void onStoppedNotificationOfDeviceInMembership(InlocDistanceDeviceNotificationControlResult result);
}
