/*
 * Background work that adds activity configurations generated from the cached FTVE inputs, and
 * only when the weblab treatment is T1. executeWork finds the STARK activity through the
 * ActivityManager and takes its TV device configuration. It passes that configuration, with the
 * cached inputs, to FtveActivityManagerConfigurator. It then drops each generated configuration
 * whose activity type already has an activity and hands the rest to
 * addGeneratedActivityIfNoActivity in one batch. A missing STARK activity or TV configuration is
 * logged and ends the run with no changes.
 */
package com.amazon.tv.devicecontrol.dcworkmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.FtveActivityManagerConfigurator;
import com.amazon.tv.devicecontrol.managers.FtveInputManager;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.util.ListUtils;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.weblab.Weblab;
import com.amazon.tv.devicecontrol.weblab.WeblabClient;
import com.amazon.tv.devicecontrol.weblab.WeblabTreatment;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.Metric;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates and syncs input activities based on the available FTVE inputs, using the TV configuration
 * of the FireTV activity. Activities that already exist on the device are skipped.
 */
public class CreateAndSyncFtveActivitiesWork extends BaseDcWorker {

    private static final String TAG = "CreateAndSyncFtveActivitiesWork";

    private final WeblabClient weblabClient;
    private final ActivityManager activityManager;
    private final FtveInputManager ftveInputManager;

    public CreateAndSyncFtveActivitiesWork(Context context, WorkerParameters workerParameters, IMetricsReporter metricsReporter,
                                           WeblabClient weblabClient, ActivityManager activityManager, FtveInputManager ftveInputManager) {
        super(context, workerParameters, metricsReporter);
        this.weblabClient = weblabClient;
        this.activityManager = activityManager;
        this.ftveInputManager = ftveInputManager;
    }

    @Override
    protected boolean shouldExecuteWork() {
        // Whether the work runs depends only on the weblab treatment, not on the activities
        // present on the device.
        return isInTreatmentGroup();
    }

    @Override
    protected void executeWork() {
        ConfigurationContract.DeviceConfiguration tvDeviceConfig = getTvDeviceConfiguration();

        // Null covers both a missing STARK activity and a STARK activity without a TV device. In
        // the first case this log and the one in getTvDeviceConfiguration both fire.
        if (tvDeviceConfig != null) {
            addInputActivitiesBasedOnFtveInputs(tvDeviceConfig);
        } else {
            Logger.wtf(TAG, "No TV configuration found for FireTV activity!");
        }
    }

    @Override
    protected Metric getWorkExecutedMetric() {
        return Metrics.UpdateFtveInputSwitching.WORK_EXECUTED;
    }

    @Override
    protected Metric getWorkCheckedMetric() {
        return Metrics.UpdateFtveInputSwitching.WORK_CHECKED;
    }

    private ConfigurationContract.DeviceConfiguration getTvDeviceConfiguration() {
        ConfigurationContract.DeviceConfiguration tvDeviceConfig = null;
        Activity fireTvActivity = getFireTvActivity();
        if (fireTvActivity != null) {
            // The activity is converted to its DTO so its device configurations can be searched by
            // type. If several TV configurations exist, the one chosen follows the key set's
            // iteration order.
            tvDeviceConfig = ListUtils.firstOrDefault(fireTvActivity.convertToDto().getActivityMap().keySet(),
                    deviceConf -> Definitions.DeviceType.TV.equals(deviceConf.getType()));
        } else {
            Logger.wtf(TAG, "No FireTV activity found! Patch shouldn't have triggered this work!");
        }
        return tvDeviceConfig;
    }

    private Activity getFireTvActivity() {
        return activityManager.getActivityByType(Definitions.ActivityType.STARK);
    }

    private void addInputActivitiesBasedOnFtveInputs(ConfigurationContract.DeviceConfiguration tvConfig) {
        // The configurations are built from the inputs the input manager has cached, not from a
        // fresh query, so they reflect the last cached state.
        final List<ConfigurationContract.ActivityConfiguration> activities = FtveActivityManagerConfigurator.createInputActivities(
                tvConfig, ftveInputManager.getCachedInputs());

        final List<ConfigurationContract.ActivityConfiguration> activitiesToAdd = new ArrayList<>();

        // Filter and include activities that are not existing on Device in order to sync them.
        for (final ConfigurationContract.ActivityConfiguration activityConfig : activities) {
            // A type counts as existing if the manager returns any activity for it. So a repeated
            // run only adds activities that are still missing, and never duplicates an existing
            // type.
            if (activityManager.getActivityByType(activityConfig.getActivityType()) == null) {
                activitiesToAdd.add(activityConfig);
            } else {
                Logger.i(TAG, "Activity " + activityConfig.getActivityType() + " already exists!");
            }
        }

        // Skips the manager call when nothing was generated or every generated activity already
        // exists.
        if (!activitiesToAdd.isEmpty()) {
            activityManager.addGeneratedActivityIfNoActivity(activitiesToAdd);
        }
    }

    private boolean isInTreatmentGroup() {
        final WeblabTreatment treatment = weblabClient.getTreatmentFor(Weblab.FTVE_INPUT_SWITCHING_ALIGNMENT_WITH_SMP);

        // Any treatment other than T1, including null, gives false. equals is called on the
        // constant, so a null treatment does not throw.
        final boolean shouldExecuteWork = WeblabTreatment.T1.equals(treatment);
        Logger.i(TAG, "Checking if the user is in weblab treatment group for FTVE input switching: " + shouldExecuteWork);
        return shouldExecuteWork;
    }
}
