/*
 * Turns an incoming directive into a DirectiveInfo carrying its namespace and name and, when it
 * names an endpoint, the targeted activity and devices. The endpoint id is first looked up as an
 * activity through ActivityManager, and only if no activity matches is it looked up as a device
 * through DeviceManager.
 */
package com.amazon.tv.devicecontrol.csmintegration;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.csmintegration.model.directive.Directive;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;

import java.util.Collections;
import java.util.List;

public class DirectiveUnpacker {
    private static final String TAG = "DirectiveUnpacker";

    private final ActivityManager activityManager;
    private final DeviceManager deviceManager;

    public DirectiveUnpacker(ActivityManager activityManager, DeviceManager deviceManager) {
        this.activityManager = activityManager;
        this.deviceManager = deviceManager;
    }

    /**
     * An untargeted directive gets an empty device list and no targeted activity. A targeted
     * directive gets the result of the activity lookup, which is null when the id names a device,
     * plus the extracted device list.
     */
    public DirectiveInfo getDirectiveInfo(final Directive directive) {
        final DirectiveInfo.DirectiveInfoBuilder infoBuilder = DirectiveInfo.builder()
                .namespace(directive.getNamespace())
                .name(directive.getName());

        if (isDirectiveTargeted(directive)) {
            infoBuilder.targetedActivity(getTargetActivity(directive));
            infoBuilder.targetedDevices(extractTargetedDevices(directive));
        } else {
            infoBuilder.targetedDevices(Collections.<Device>emptyList());
        }

        return infoBuilder.build();
    }

    public Activity getTargetActivity(final Directive directive) {
        final String endpointId = directive.getDeviceOrActivityId();
        return activityManager.getActivityById(endpointId);
    }

    public Device getTargetDevice(final Directive directive) {
        final String endpointId = directive.getDeviceOrActivityId();
        return deviceManager.getDeviceById(endpointId);
    }

    /**
     * Targeting is decided from getEndpointId, while every lookup uses getDeviceOrActivityId.
     */
    private boolean isDirectiveTargeted(final Directive directive) {
        return directive.getEndpointId() != null;
    }

    private boolean isDirectiveExplicit(final Directive directive) {
        return getTargetActivity(directive) == null;
    }

    /**
     * Examples: the id of an activity returns that activity's devices. The id of a TV device
     * matches no activity, so it returns the STARK activity's devices. The id of a soundbar
     * returns a one-element list. An unknown id returns an empty list.
     */
    private List<Device> extractTargetedDevices(final Directive directive) {
        if (isDirectiveExplicit(directive)) {
            final Device targetedDevice = getTargetDevice(directive);

            if (targetedDevice != null) {

                if (Definitions.DeviceType.TV.equals(targetedDevice.getDeviceType())) {
                    // A targeted TV is handled through the devices of the stark activity
                    return activityManager.getActivityByType(Definitions.ActivityType.STARK).getDevices();
                } else {
                    return Collections.singletonList(targetedDevice);
                }
            } else {
                return Collections.emptyList();
            }
        } else {
            return getTargetActivity(directive).getDevices();
        }
    }
}
