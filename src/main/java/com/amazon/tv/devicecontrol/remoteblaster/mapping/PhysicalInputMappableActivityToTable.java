/*
 * Adds a second gate on top of the channel-changer check: an activity is mapped to IR tables only
 * if it also has a TV input activation descriptor for HDMI.
 */
package com.amazon.tv.devicecontrol.remoteblaster.mapping;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceType;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.List;

public class PhysicalInputMappableActivityToTable extends ChannelChangerMappableActivityToTable {

    private static final String TAG = "PhysicalInputMappableActivityToTable";

    public PhysicalInputMappableActivityToTable(List<RemoteButtonMapping> supportedButtons) {
        super(supportedButtons);
    }

    @Override
    public boolean shouldMapActivityToIrTables(final Activity activity) {
        // The inherited check runs first, so an activity without a channel changer is rejected
        // with that class's log message and the HDMI lookup is skipped.
        if (!super.shouldMapActivityToIrTables(activity)) {
            return false;
        }

        final boolean shouldMap = activity.hasInputActivationDescriptor(DeviceType.TV, DeviceFunction.HDMI);

        if (!shouldMap) {
            Logger.i(TAG, "Do not map activity because it is not on physical input: " + activity.getActivityType());
        }

        return shouldMap;
    }
}
