/*
 * Calculator variant that returns the STARK activity's id whatever type is requested, or a zero
 * UUID string when the activity manager has no STARK activity.
 */
package com.amazon.tv.devicecontrol.singleremote;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.UUID;

public class ActiveIrTableCalculatorNoOp implements ActiveIrTableCalculator {

    private static final String TAG = "ActiveIrTableCalculatorNoOp";
    private static final String UUID_ZEROES = new UUID(0L, 0L).toString();

    private final ActivityManager activityManager;

    public ActiveIrTableCalculatorNoOp(final ActivityManager activityManager) {
        this.activityManager = activityManager;
    }

    @Override
    public String calculateActiveActivityId(final Definitions.ActivityType activeActivityType) {
        Logger.i(TAG, "Returning STARK activity id as default for ir table state switch on remote");

        // The lookup runs on every call, so the result follows whatever STARK activity the
        // activity manager holds at that moment.
        final Activity defaultActivity = activityManager.getActivityByType(Definitions.ActivityType.STARK);
        return defaultActivity != null ? defaultActivity.getId() : UUID_ZEROES;
    }
}
