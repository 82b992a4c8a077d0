/*
 * Patch 28 creates missing FTVE input activities and schedules a user-data sync, but only on
 * devices that support automatic Live TV. Device info gates the work. When support is present, the
 * input-activities creator runs first and then the sync scheduler is triggered, and the patch
 * returns true. Otherwise it logs and returns false without touching either collaborator.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.dcworkmanager.FtveInputActivitiesCreator;
import com.amazon.tv.devicecontrol.userdata.UserDataInstantSyncScheduler;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

public class PatchForVersion28 extends BaseVersionPatch {

    private static final String TAG = "PatchForVersion28";
    private static final int VERSION = 28;

    /**
     * Called only in the supported branch, before the sync is scheduled.
     */
    private final FtveInputActivitiesCreator ftveInputActivitiesCreator;
    /**
     * Its isAutomaticLiveTvSupported answer alone decides whether any work is done.
     */
    private final FireTvDeviceInfo fireTvDeviceInfo;
    /**
     * Triggered after the input activities are checked, so the sync it schedules runs once those
     * activities exist.
     */
    private final UserDataInstantSyncScheduler userDataInstantSyncScheduler;


    PatchForVersion28(SharedPreferences sharedPreferences,
                      FtveInputActivitiesCreator ftveInputActivitiesCreator,
                      FireTvDeviceInfo fireTvDeviceInfo,
                      IMetricsReporter iMetricsReporter,
                      UserDataInstantSyncScheduler userDataInstantSyncScheduler) {
        super(sharedPreferences, iMetricsReporter);

        this.ftveInputActivitiesCreator = ftveInputActivitiesCreator;
        this.fireTvDeviceInfo = fireTvDeviceInfo;
        this.userDataInstantSyncScheduler = userDataInstantSyncScheduler;
    }

    @Override
    protected boolean performPatchingWork() {
        boolean result = true;
        // Example: on an FTVE with automatic Live TV support both steps run and true is returned;
        // on one without it, nothing runs and false is returned.
        if (fireTvDeviceInfo.isAutomaticLiveTvSupported()) {
            createMissingFtveInputActivities();
            scheduleSynchronizationToUdsAndChr();
        } else {
            Logger.i(TAG, "This FTVE does not have support for automatic Live TV onboarding");
            // The result is false only in this branch; neither collaborator is touched here.
            result = false;
        }
        return result;
    }

    /**
     * Thin wrapper; whether activities are actually created is up to
     * checkAndCreateFtveInputActivities.
     */
    private void createMissingFtveInputActivities() {
        ftveInputActivitiesCreator.checkAndCreateFtveInputActivities();
    }

    /**
     * Only asks the scheduler to schedule; the sync itself does not run inside this call.
     */
    private void scheduleSynchronizationToUdsAndChr() {
        userDataInstantSyncScheduler.schedule();
    }

    @Override
    public int getPatchVersion() {
        return VERSION;
    }
}
