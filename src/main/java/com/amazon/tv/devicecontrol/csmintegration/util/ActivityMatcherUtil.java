/*
 * Decides whether an activity id names an activity that matches the STARK-type activity: both must
 * map exactly one device, and the first input on their TV descriptors must be equal.
 * getIfMatchingStarkActivity drives the check. It uses getActivityInputOnDevice to read the TV's
 * first input and isActivityWithOneDevice to count the entries in the activity map. getStarkId
 * returns the STARK activity's id, or null when there is none. Nothing is stored between calls;
 * the ActivityManager passed in is the only source of activities.
 */
package com.amazon.tv.devicecontrol.csmintegration.util;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.activity.DeviceActivateDescriptor;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.util.Logger;

/**
 * Util class to help with matching activities.
 */
public class ActivityMatcherUtil {

    private static final String TAG = "ActivityMatcherUtil";

    private ActivityMatcherUtil() {
    }

    /**
     * Returns false for fragile requests, when there is no STARK activity or TV input, when either
     * activity maps more than one device, or when no activity has the id. Only the first activity
     * with an equal id is checked. For example, a one-device STARK activity on TV input X and a
     * one-device activity whose TV first input is also X gives true. activityId must be non-null
     * because equals is called on it.
     */
    public static boolean getIfMatchingStarkActivity(String activityId, boolean isFragile, ActivityManager activityManager) {
        if (isFragile) {
            return false;
        }
        Activity starkActivity =
                activityManager.getActivityByType(Definitions.ActivityType.STARK);
        Definitions.DeviceFunction starkDeviceInput =
                getActivityInputOnDevice(starkActivity, Definitions.DeviceType.TV);

        Logger.v(TAG, "Stark Input = " + starkDeviceInput);

        // The null check on the input comes first. A null STARK activity yields a null input, so
        // the short circuit keeps getActivityMap from being called on null.
        if (starkDeviceInput == null || !isActivityWithOneDevice(starkActivity)) {
            return false;
        }

        for (Activity activity : activityManager.getAllActivities()) {
            if (activityId.equals(activity.getId())) {
                return isActivityWithOneDevice(activity) && isInputCorrespondentToActivity(starkDeviceInput, activity);
            }
        }
        return false;
    }

    public static String getStarkId(ActivityManager activityManager) {
        Activity activity = activityManager.getActivityByType(Definitions.ActivityType.STARK);
        Logger.v(TAG, "stark id = " + (activity != null ? activity.getId() : "null"));
        return activity != null ? activity.getId() : null;
    }

    /**
     * Gives null for a null activity or a missing descriptor; otherwise it gives the descriptor's
     * first input, which may itself be null.
     */
    private static Definitions.DeviceFunction getActivityInputOnDevice(Activity activity, Definitions.DeviceType deviceType) {
        if (activity == null) {
            return null;
        }

        DeviceActivateDescriptor descriptor = activity.getDescriptorForDeviceType(deviceType);

        Logger.v(TAG, "device descriptor = " + descriptor);

        Definitions.DeviceFunction input = null;

        if (descriptor != null) {
            input = descriptor.getFirstInput();

            Logger.v(TAG, "device " + deviceType + " first input = " + input);
        }

        return input;
    }

    /**
     * An activity with zero devices or with two or more devices fails.
     */
    private static boolean isActivityWithOneDevice(Activity activity) {
        return activity.getActivityMap().size() == 1;
    }

    private static boolean isInputCorrespondentToActivity(Definitions.DeviceFunction deviceFunction, Activity activity) {
        // equals is called on the non-null argument, so a missing TV input on the activity yields
        // false.
        return deviceFunction != null && deviceFunction.equals(getActivityInputOnDevice(activity, Definitions.DeviceType.TV));
    }

}
