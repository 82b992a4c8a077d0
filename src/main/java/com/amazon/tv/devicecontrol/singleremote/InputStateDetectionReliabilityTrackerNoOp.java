/*
 * Fixed-result tracker: the button map always holds only STARK with the default buttons, the level
 * is always INPUT_NOT_DETECTED, and reported activity types are only logged. It keeps no state
 * beyond the device-features info passed to RemoteButtonMappingInfo, and registration calls keep
 * nothing.
 */
package com.amazon.tv.devicecontrol.singleremote;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteButtonMappingInfo;
import com.amazon.tv.devicecontrol.remoteblaster.mapping.ActivityToTableMapping;
import com.amazon.tv.devicecontrol.remoteblaster.mapping.AlwaysMappableActivityToTable;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Used while single remote is off: no input is detected, and the remote serves only Fire TV with
 * its default buttons. Listeners are never called.
 */
public class InputStateDetectionReliabilityTrackerNoOp implements InputStateDetectionReliabilityTracker {

    private static final String TAG = "InputStateDetectionReliabilityTrackerNoOp";

    private final FireTvDeviceFeaturesInfo fireTvDeviceFeaturesInfo;

    public InputStateDetectionReliabilityTrackerNoOp(FireTvDeviceFeaturesInfo fireTvDeviceFeaturesInfo) {
        this.fireTvDeviceFeaturesInfo = fireTvDeviceFeaturesInfo;
    }

    @Override
    public RemoteButtonMappingInfo getSupportedActivitiesToButtonsMapInfo() {
        // A new map on each call; the default buttons come from
        // SmpInputStateDetectionReliabilityTracker's static getDefaultButtons, so no tracker
        // instance is needed.
        Map<Definitions.ActivityType, ActivityToTableMapping> activityToButtonInfoMap = new HashMap<>();
        activityToButtonInfoMap.put(Definitions.ActivityType.STARK,
                new AlwaysMappableActivityToTable(SmpInputStateDetectionReliabilityTracker.getDefaultButtons()));
        return new RemoteButtonMappingInfo(activityToButtonInfoMap, fireTvDeviceFeaturesInfo);
    }

    @Override
    public void learnInputStateAndCalculateReliability(Definitions.ActivityType activeActivityType) {
        // The argument is only logged at debug level and never stored, so the reported level stays
        // INPUT_NOT_DETECTED.
        Logger.d(TAG, "Single remote is off, ignoring active activity " + activeActivityType);
    }

    @Override
    public InputDetectionReliabilityType getInputStateDetectionReliabilityType() {
        return InputDetectionReliabilityType.INPUT_NOT_DETECTED;
    }

    /**
     * The listener is not stored, so the matching unregister has nothing to remove.
     */
    @Override
    public void registerReliabilityListener(InputStateDetectionReliabilityListener listener) {
    }

    @Override
    public void unregisterReliabilityListener(InputStateDetectionReliabilityListener listener) {
    }
}
