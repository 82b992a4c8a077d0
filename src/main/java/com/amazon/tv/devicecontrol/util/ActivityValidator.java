/*
 * Checks the device keys of one activity's map and reports problems through Logger.wtf without
 * throwing or changing the activity. It first reports devices with a null id, then devices that
 * share an id.
 */
package com.amazon.tv.devicecontrol.util;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract.ActivityConfiguration;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration;

import java.util.HashMap;
import java.util.Map;

/**
 * A helper class to validate activities
 */
public class ActivityValidator {
    private static final String TAG = "ActivityValidator";

    private ActivityValidator() {}

    public static void validate(ActivityConfiguration activity) {
        validateMissingIds(activity);
        validateDuplicateIds(activity);
    }

    public static void validateDuplicateIds(ActivityConfiguration activity) {
        Logger.d(TAG, "validate duplicate Ids in activity");
        // Keyed by device id; holds the first device seen for each id.
        Map<String, DeviceConfiguration> devices = new HashMap<>();

        for (DeviceConfiguration device : activity.getActivityMap().keySet()) {
            if (device.getId() == null) {
                // Null ids are skipped here because validateMissingIds already reports them.
                continue;
            }

            DeviceConfiguration repeatedDevice = devices.get(device.getId());
            // A later device whose id was already seen is logged against the first one. For
            // example, three devices with id a give two reports, both naming the first device.
            if (repeatedDevice != null) {
                // build a throwable object to catch the stack trace
                Throwable e = new Throwable();
                // The throwable is only passed to the log so that the report carries the caller's
                // stack trace.
                Logger.wtf(TAG, "Duplicate device key, \ndevice1: " + device
                        + "\ndevice2: " + repeatedDevice, e);
            } else {
                devices.put(device.getId(), device);
            }
        }
    }

    /**
     * Logs if ids of any {@link DeviceConfiguration} in one activity is null
     */
    private static void validateMissingIds(ActivityConfiguration activity) {
        Logger.d(TAG, "validate missing Ids in activity");
        for (DeviceConfiguration device : activity.getActivityMap().keySet()) {
            if (device.getId() == null) {
                Logger.wtf(TAG, "DeviceConfigurationId in activity is null: " + device);
            }
        }
    }
}
