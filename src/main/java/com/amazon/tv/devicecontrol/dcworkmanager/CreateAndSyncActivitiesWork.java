/*
 * Adds input-switching activities for the first TV device when they are missing. executeWork calls
 * updateUserData, which finds a TV through DeviceManager. It then walks the input list chosen by
 * marketplace: the JP list or the default one from PatchForVersion23. For each input, it creates
 * an activity of the matching type only if the TV supports that function and no activity of that
 * type exists yet. A patch-executed metric is counted whenever a TV is found, and inputs-added
 * only when at least one activity was created.
 */
package com.amazon.tv.devicecontrol.dcworkmanager;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.account.AmazonMarketplace;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.ftvehandler.FosInputActivityType;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.patch.PatchForVersion23;
import com.amazon.tv.devicecontrol.useraccount.UserLocationManager;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class CreateAndSyncActivitiesWork {

    private static final String TAG = "CreateAndSyncActivitiesWork";

    private final ActivityManager activityManager;
    private final DeviceManager deviceManager;
    private final UserLocationManager userLocationManager;
    private final IMetricsReporter metricsReporter;

    public CreateAndSyncActivitiesWork(final ActivityManager activityManager,
                                       final DeviceManager deviceManager,
                                       final UserLocationManager userLocationManager,
                                       final IMetricsReporter metricsReporter) {
        this.activityManager = activityManager;
        this.deviceManager = deviceManager;
        this.userLocationManager = userLocationManager;
        this.metricsReporter = metricsReporter;
    }

    public void executeWork() {
        Logger.i(TAG, "ExecuteWork");
        updateUserData();
    }

    protected void updateUserData() {
        final Device device = deviceManager.getFirstDeviceOfType(Definitions.DeviceType.TV);
        if (device != null) {
            Logger.i(TAG, "found a TV that requires patching");
            setInputActivities(device);
        } else {
            Logger.i(TAG, "did not find a TV that required patching");
        }
    }

    private void setInputActivities(final Device device) {
        boolean deviceFound = false;
        // The marketplace is read on every run, so the list used can differ between runs.
        final List<Definitions.DeviceFunction> inputSwitchers = isMarketplaceJP() ? PatchForVersion23.getFtvInputsJp() : PatchForVersion23.getFtvInputs();
        for (final Definitions.DeviceFunction inputSwitcher : inputSwitchers) {
            final Definitions.ActivityType at = FosInputActivityType.getActivityType(inputSwitcher);
            if (device.isFunctionSupported(inputSwitcher)) {
                // This existence check means a rerun skips inputs whose activity type already
                // exists, so running twice adds nothing new.
                if (null == activityManager.getActivityByType(at)) {
                    Logger.i(TAG, "patching found device function " + inputSwitcher);
                    createInputActivity(device, inputSwitcher, at);
                    // Set only when an activity is created, not merely when the TV is found.
                    deviceFound = true;
                }
            }
        }

        // Counted on every run that finds a TV, even when nothing was added.
        metricsReporter.recordCounterMetric(Metrics.UpdateInputSwitching.PATCH_EXECUTED);
        if (deviceFound) {
            metricsReporter.recordCounterMetric(Metrics.UpdateInputSwitching.INPUTS_ADDED);
        }
    }

    private boolean isMarketplaceJP() {
        return userLocationManager.isUserInMarketplace(AmazonMarketplace.JP);
    }

    private void createInputActivity(final Device device,
                                     final Definitions.DeviceFunction inputFunction,
                                     final Definitions.ActivityType inputActivityType) {
        final ConfigurationContract.ActivityDsc activityDSC = new ConfigurationContract.ActivityDsc();
        activityDSC.setActivate(Collections.singletonList(inputFunction));
        // A one-entry map, so only the TV takes part in the new activity, and it activates just
        // this single input.
        final ConcurrentHashMap<ConfigurationContract.DeviceConfiguration, ConfigurationContract.ActivityDsc> map =
                new ConcurrentHashMap<>();
        map.put(device.convertToDto(), activityDSC);
        final ConfigurationContract.ActivityConfiguration inputActivity = new ConfigurationContract.ActivityConfiguration();
        inputActivity.setActivityMap(map);
        inputActivity.setActivityType(inputActivityType);
        // Timestamp in epoch milliseconds from the system clock.
        inputActivity.setLastUpdated(System.currentTimeMillis());
        activityManager.addOrUpdateActivity(inputActivity);
    }
}
