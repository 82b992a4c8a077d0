/*
 * Turns free-text input into an ActivityType, ignoring case. It looks the input up first among the
 * upper-cased descriptions, then among the upper-cased enum names, and falls back to UNKNOWN.
 */
package com.amazon.tv.devicecontrol.util;

import com.amazon.tv.devicecontrol.commons.Definitions;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class InputSwitchHelper {

    private final static String TAG = "InputSwitchHelper";

    /**
     * Both maps are filled once in the static block and only read afterwards. If two types share
     * an upper-cased description, the one later in values() order wins.
     */
    private static Map<String, Definitions.ActivityType> descriptionToActivityTypeMap = new HashMap<>();
    private static Map<String, Definitions.ActivityType> nameToActivityTypeMap = new HashMap<>();

    static {
        for (Definitions.ActivityType activityType : Definitions.ActivityType.values()) {
            descriptionToActivityTypeMap.put(Definitions.getActivityTypeDescription(activityType).toUpperCase(Locale.ROOT), activityType);
            nameToActivityTypeMap.put(activityType.name().toUpperCase(Locale.ROOT), activityType);
        }
    }

    private InputSwitchHelper() {
    }

    public static Definitions.ActivityType getActivityTypeBasedOnInputValue(String input) {
        // The input is upper-cased with Locale.ROOT, like the keys, so "abc" and "ABC" hit the
        // same entry. A null input throws a NullPointerException here.
        Definitions.ActivityType matchingActivityType = descriptionToActivityTypeMap.get(input.toUpperCase(Locale.ROOT));
        // Activity types are matched by description first, otherwise the activity type enum names are used.
        if (matchingActivityType == null) {
            Logger.i(TAG, "matching by activity name");
            matchingActivityType = nameToActivityTypeMap.get(input.toUpperCase(Locale.ROOT));
        }
        return matchingActivityType != null ? matchingActivityType : Definitions.ActivityType.UNKNOWN;
    }

}
