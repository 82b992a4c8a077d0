/*
 * Removes surplus STB devices from device storage. deduplicateUserData collects every device whose
 * type is STB and acts only when there is more than one. It then takes the first stored activity
 * of type CABLE or SATELLITE and treats the keys of its activity map as the devices to keep. It
 * removes every other STB device from DeviceStorage. If no such activity exists, or its map is
 * null or empty, it logs the problem and removes nothing.
 */
package com.amazon.tv.devicecontrol.userdata;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract.ActivityConfiguration;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration;
import com.amazon.tv.devicecontrol.commons.Definitions.ActivityType;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceType;
import com.amazon.tv.devicecontrol.persitence.ActivityStorage;
import com.amazon.tv.devicecontrol.persitence.DeviceStorage;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UserDataDeduplicator {
    private static final String TAG = "UserDataDeduplicator";

    private final ActivityStorage activityStorage;
    private final DeviceStorage deviceStorage;

    public UserDataDeduplicator(ActivityStorage activityStorage, DeviceStorage deviceStorage) {
        this.activityStorage = activityStorage;
        this.deviceStorage = deviceStorage;
    }

    /**
     * Runs on every call but changes storage only when two or more STB devices exist. With zero or
     * one, nothing is read from activity storage.
     */
    public void deduplicateUserData() {
        List<DeviceConfiguration> stbDevices = getStbDevices();

        if (stbDevices.size() > 1) {
            Logger.wtf(TAG, "There are duplicate STB devices detected in the UserDataSync.");
            deduplicateStbDevices(stbDevices);
        }
    }

    /**
     * Builds a new list in the order storage returns the devices, matching the type by enum
     * identity. Devices of every other type are left out, so the list may be empty.
     */
    private List<DeviceConfiguration> getStbDevices() {
        List<DeviceConfiguration> devices = deviceStorage.getDevices();

        List<DeviceConfiguration> stbDevices = new ArrayList<>();
        for (DeviceConfiguration deviceConfiguration : devices) {
            if (deviceConfiguration.getType() == DeviceType.STB) {
                stbDevices.add(deviceConfiguration);
            }
        }
        return stbDevices;
    }

    private void deduplicateStbDevices(List<DeviceConfiguration> stbDevices) {
        ActivityConfiguration stbActivity = getStbActivity();

        // This guard is what prevents data loss: with no activity, or an empty map, the set of ids
        // to keep would be empty and the loop below would delete every STB device.
        if (!isValidStbActivity(stbActivity)) return;

        Logger.i(TAG, "starting deduplication of STB devices.");
        Set<String> requiredDeviceIds = getRequiredDeviceIds(stbActivity);

        for (DeviceConfiguration deviceConfiguration : stbDevices) {
            // Devices are matched by id, not by object identity. For example, with STB ids "a",
            // "b" and "c" and one activity-map key whose id is "b", devices "a" and "c" are
            // removed and "b" stays.
            if (!requiredDeviceIds.contains(deviceConfiguration.getId())) {
                Logger.i(TAG, "deleting duplicate STB device " + deviceConfiguration.getId());
                deviceStorage.removeDevice(deviceConfiguration);
            }
        }
    }

    /**
     * Returns false in two cases, each logged with its own message: no CABLE or SATELLITE activity
     * was found, or that activity's map is null or empty.
     */
    private static boolean isValidStbActivity(ActivityConfiguration activityConfiguration) {
        if (activityConfiguration == null) {
            Logger.wtf(TAG, "STBs cannot be deduplicated: there is an STB device with no corresponding STB activity.");
            return false;
        }

        Map<?, ?> deviceCommandMap = activityConfiguration.getActivityMap();
        if (deviceCommandMap == null || deviceCommandMap.isEmpty()) {
            Logger.wtf(TAG, "STBs cannot be deduplicated: the STB activity has no associated devices.");
            return false;
        }

        return true;
    }

    /**
     * Returns the first matching activity in storage order, so any later CABLE or SATELLITE
     * activity is ignored. Returns null when none matches.
     */
    private ActivityConfiguration getStbActivity() {
        List<ActivityConfiguration> activities = activityStorage.getActivities();
        for (ActivityConfiguration activityConfiguration : activities) {
            if (isStbActivity(activityConfiguration)) {
                return activityConfiguration;
            }
        }
        return null;
    }

    private static boolean isStbActivity(final ActivityConfiguration activityConfiguration) {
        ActivityType activityType = activityConfiguration.getActivityType();
        return activityType == ActivityType.CABLE || activityType == ActivityType.SATELLITE;
    }

    @SuppressWarnings("unchecked")
    private static Set<String> getRequiredDeviceIds(ActivityConfiguration stbActivity) {
        // The unchecked cast assumes every map key is a DeviceConfiguration; a key of another type
        // would fail with ClassCastException while looping. Collecting ids into a set collapses
        // keys that share an id.
        Set<DeviceConfiguration> activityDevices = (Set<DeviceConfiguration>) stbActivity.getActivityMap().keySet();
        Set<String> deviceIds = new HashSet<>();
        for (DeviceConfiguration device : activityDevices) {
            deviceIds.add(device.getId());
        }
        return deviceIds;
    }
}
