/*
 * Upgrades stored device-control configuration on embedded TVs by locating the activity of type
 * STARK and the entry in it whose device configuration has type TV. performPatchingWork converts
 * that activity to a configuration object and lets two helpers change it. One helper widens the
 * TV's device configuration with seven input functions; the other makes the activity activate
 * INPUT_FIRE_TV on the TV. The result is written back through ActivityManager only when either
 * helper reports a change. Devices that are not embedded TVs are skipped with a false result.
 */
package com.amazon.tv.devicecontrol.patch;

import static com.amazon.tv.devicecontrol.commons.Definitions.ActivityType.STARK;
import static com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction.COMPOSITE;
import static com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction.INPUT_ANTENNA;
import static com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction.INPUT_BLUETOOTH;
import static com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction.INPUT_COMPONENT;
import static com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction.INPUT_FIRE_TV;
import static com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction.INPUT_MEDIA_PLAYER;
import static com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction.INPUT_OPTICAL;
import static com.amazon.tv.devicecontrol.commons.Definitions.DeviceType.TV;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.ActivityConfiguration;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.ActivityDsc;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;
import com.amazon.tv.devicecontrol.dcworkmanager.FtveInputActivitiesCreator;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.amazon.tv.devicecontrol.util.ListUtils;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * To patch DC -- Version 21
 * Main fix is to add additional allowed functions to the FTVE device, to support FTVE input activities.
 * Also adds the INPUT_FIRE_TV function to the TV entry of the FireTV activity if it is missing.
 */
public class PatchForVersion21 extends BaseVersionPatch {

    private static final String TAG = "PatchForVersion21";
    private static final int VERSION = 21;

    // input functions added to the FTVE API protocol of the TV
    private static final List<DeviceFunction> INPUT_DEVICE_FUNCTIONS = new ArrayList<>();
    static {
        // The seven functions are handed as one list to FtveInputActivitiesCreator in this
        // insertion order; the list is filled once when the class loads and is shared by every
        // instance.
        INPUT_DEVICE_FUNCTIONS.add(INPUT_FIRE_TV);
        INPUT_DEVICE_FUNCTIONS.add(INPUT_MEDIA_PLAYER);
        INPUT_DEVICE_FUNCTIONS.add(INPUT_OPTICAL);
        INPUT_DEVICE_FUNCTIONS.add(INPUT_BLUETOOTH);
        INPUT_DEVICE_FUNCTIONS.add(INPUT_ANTENNA);
        INPUT_DEVICE_FUNCTIONS.add(COMPOSITE);
        INPUT_DEVICE_FUNCTIONS.add(INPUT_COMPONENT);
    }

    private final FireTvDeviceInfo fireTvDeviceInfo;
    private final ActivityManager activityManager;

    /**
     * Package-private, so only code in this package, such as PatchForVersion21_Factory, can
     * construct it.
     */
    PatchForVersion21(
            SharedPreferences sharedPreferences,
            FireTvDeviceInfo fireTvDeviceInfo,
            ActivityManager activityManager,
            IMetricsReporter metricsReporter) {
        super(sharedPreferences, metricsReporter);
        this.fireTvDeviceInfo = fireTvDeviceInfo;
        this.activityManager = activityManager;
    }

    @Override
    protected boolean performPatchingWork() {
        // Only embedded TVs are patched; other devices return false without any activity lookup or
        // change.
        if (fireTvDeviceInfo.isEmbeddedTv()) {
            Activity fireTvActivity = getFireTvActivity();
            if (fireTvActivity != null) {
                ActivityConfiguration activityDto = fireTvActivity.convertToDto();
                Map.Entry<DeviceConfiguration, ActivityDsc> activityDscEntry = getActivityDcsEntry(activityDto);
                if (activityDscEntry != null) {
                    boolean isConfigUpdated = addAdditionalInputFunctionsToProtocol(activityDscEntry.getKey());
                    // The non-short-circuit |= makes the INPUT_FIRE_TV step run even when the
                    // protocol step already changed something; with || it would be skipped
                    // whenever the protocol was updated.
                    isConfigUpdated |= addFireTvInputFunctionToActivity(activityDto, activityDscEntry);
                    if (isConfigUpdated) {
                        // Persisting happens once, after both edits, and only if one of them
                        // returned true, so an unchanged configuration is not written back.
                        activityManager.addOrUpdateActivity(activityDto);
                    }
                } else {
                    Logger.wtf(TAG, "No TV entry in FireTV activity");
                }
            } else {
                Logger.i(TAG, "FTVE not setup");
            }
            // True is returned for any embedded TV, including when the activity or its TV entry is
            // missing and nothing was changed.
            return true;
        } else {
            Logger.i(TAG, "Not FTVE");
            return false;
        }
    }

    private static boolean addAdditionalInputFunctionsToProtocol(DeviceConfiguration deviceDto) {
        return FtveInputActivitiesCreator.addInputFunctionsToFtveApiProtocol(deviceDto, INPUT_DEVICE_FUNCTIONS);
    }

    private Activity getFireTvActivity() {
        return activityManager.getActivityByType(STARK);
    }

    /**
     * Returns the first activity map entry whose device configuration has type TV; the caller
     * treats a null result as a missing TV entry.
     */
    private Map.Entry<DeviceConfiguration, ActivityDsc> getActivityDcsEntry(ActivityConfiguration activityDto) {
        return ListUtils.firstOrDefault(activityDto.getActivityMap().entrySet(),
                input -> TV.equals(input.getKey().getType()));
    }

    /**
     * @return true if activity config was updated, else false.
     */
    private boolean addFireTvInputFunctionToActivity(ActivityConfiguration activityDto,
                                                     Map.Entry<DeviceConfiguration, ActivityDsc> activityDscEntry) {

        boolean needUpdate; // true if activity needs to be updated
        // If the TV's activate list already holds INPUT_FIRE_TV, the activity is left as it is and
        // false is returned.
        if (ListUtils.exits(activityDscEntry.getValue().getActivate(), INPUT_FIRE_TV::equals)) {
            // the FireTV activity already activates INPUT_FIRE_TV on the TV
            Logger.wtf(TAG, "INPUT_FIRE_TV already exists");
            needUpdate = false;
        } else {
            Logger.i(TAG, "Update FireTV activity to include INPUT_FIRE_TV");
            // The TV entry is taken out of the activity map and re-added through putDevice with
            // the same DeviceConfiguration object and INPUT_FIRE_TV, so protocol functions added
            // to that object earlier in performPatchingWork are carried into the new entry.
            activityDto.getActivityMap().remove(activityDscEntry.getKey());
            activityDto.putDevice(activityDscEntry.getKey(), INPUT_FIRE_TV);
            needUpdate = true;
        }
        return needUpdate;
    }

    @Override
    public int getPatchVersion() {
        return VERSION;
    }
}
