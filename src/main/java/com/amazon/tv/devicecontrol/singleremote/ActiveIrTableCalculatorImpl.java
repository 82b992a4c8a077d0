/*
 * Chooses the activity id whose IR table the remote should switch to. The requested type is first
 * narrowed by how reliably the active input was detected. It is then replaced by STARK if the
 * remote does not support that type, and finally looked up in the activity manager. A zero UUID
 * string is returned when no activity of the chosen type exists.
 */
package com.amazon.tv.devicecontrol.singleremote;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.UUID;

public class ActiveIrTableCalculatorImpl implements ActiveIrTableCalculator {

    private static final String TAG = "ActiveIrTableCalculatorImpl";
    /**
     * Built once from two zero longs; it is returned when the activity manager has no activity for
     * the chosen type.
     */
    private static final String UUID_ZEROES = new UUID(0L, 0L).toString();

    private final InputStateDetectionReliabilityTracker inputStateDetectionReliabilityTracker;
    private final ActivityManager activityManager;

    public ActiveIrTableCalculatorImpl(final InputStateDetectionReliabilityTracker inputStateDetectionReliabilityTracker,
                                       final ActivityManager activityManager) {
        this.inputStateDetectionReliabilityTracker = inputStateDetectionReliabilityTracker;
        this.activityManager = activityManager;
    }

    @Override
    public String calculateActiveActivityId(final Definitions.ActivityType activityType) {
        Definitions.ActivityType requestedActivityType = determineActiveIrTable(activityType);

        Logger.i(TAG, "Returning active activity id for ir table state switch on remote");

        // The support check runs after narrowing, so a type chosen by determineActiveIrTable can
        // still be replaced here.
        if (!isActivityTableSupported(requestedActivityType)) {
            requestedActivityType = Definitions.ActivityType.STARK; // STARK as default if requested activity type is not supported
        }
        return getTableId(requestedActivityType);
    }

    /**
     * STARK passes through unchanged; ANTENA, CABLE and SATELLITE keep their own table only with
     * EXACT_INPUT_DETECTED and otherwise fall back to STARK; every other type goes to
     * getOtherActivityTypeTable.
     */
    Definitions.ActivityType determineActiveIrTable(final Definitions.ActivityType activityType) {
        final InputDetectionReliabilityType reliabilityType =
                inputStateDetectionReliabilityTracker.getInputStateDetectionReliabilityType();

        switch (activityType) {
            case STARK:
                return Definitions.ActivityType.STARK;
            case ANTENA:
                return reliabilityType == InputDetectionReliabilityType.EXACT_INPUT_DETECTED ?
                        Definitions.ActivityType.ANTENA : Definitions.ActivityType.STARK;
            case CABLE:
                return reliabilityType == InputDetectionReliabilityType.EXACT_INPUT_DETECTED ?
                        Definitions.ActivityType.CABLE : Definitions.ActivityType.STARK;
            case SATELLITE:
                return reliabilityType == InputDetectionReliabilityType.EXACT_INPUT_DETECTED ?
                        Definitions.ActivityType.SATELLITE : Definitions.ActivityType.STARK;
            default:
                return getOtherActivityTypeTable(activityType, reliabilityType);
        }
    }

    /**
     * Get IR Table for other activity types based on input detection reliability
     *
     * @param activityType   Activity type
     * @param reliabilityType Input Reliability Type state
     * @return IR Table
     */
    private Definitions.ActivityType getOtherActivityTypeTable(final Definitions.ActivityType activityType,
                                                              final InputDetectionReliabilityType reliabilityType) {
        // For example, any other type with EXACT_INPUT_DETECTED gives ANTENA; with
        // FIRETV_OR_NON_FIRETV_INPUT_DETECTED it gives CABLE if its activity has an STB device and
        // ANTENA if not; any other reliability gives STARK.
        if (reliabilityType == InputDetectionReliabilityType.EXACT_INPUT_DETECTED) {
            return Definitions.ActivityType.ANTENA;
        } else if (reliabilityType == InputDetectionReliabilityType.FIRETV_OR_NON_FIRETV_INPUT_DETECTED) {
            return hasStbSetup(activityType) ? Definitions.ActivityType.CABLE : Definitions.ActivityType.ANTENA;
        } else {
            return Definitions.ActivityType.STARK;
        }
    }

    private String getTableId(final Definitions.ActivityType activityType) {
        final Activity activity = activityManager.getActivityByType(activityType);
        return activity != null ? activity.getId() : UUID_ZEROES;
    }

    /**
     * False when no activity of that type exists, so a missing activity counts as having no STB.
     */
    private boolean hasStbSetup(final Definitions.ActivityType requestedActivityType) {
        final Activity requestedActivity = activityManager.getActivityByType(requestedActivityType);

        return requestedActivity != null && requestedActivity.hasDeviceOfType(Definitions.DeviceType.STB);
    }

    /**
     * Asks the tracker's supported-activities map whether the remote supports this type; the map
     * is fetched again on each call.
     */
    private boolean isActivityTableSupported(final Definitions.ActivityType requestedActivityType) {
        return inputStateDetectionReliabilityTracker.getSupportedActivitiesToButtonsMapInfo().isRemoteSupportedActivity(requestedActivityType);
    }
}
