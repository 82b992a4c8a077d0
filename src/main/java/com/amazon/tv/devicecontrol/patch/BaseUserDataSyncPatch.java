package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.userdata.SmartCloudSynchronizer;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

/**
 * Base for patches whose work is re-syncing user data. The order is: an optional update hook, then
 * a reset of the Smart Cloud sync timestamp, then scheduling the sync job.
 */
abstract class BaseUserDataSyncPatch extends BaseVersionPatch {

    private static final String TAG = "BaseUserDataSyncPatch";

    private final UserDataSyncJobScheduler userDataSyncJobScheduler;

    BaseUserDataSyncPatch(SharedPreferences sharedPreferences,
                          IMetricsReporter metricsReporter,
                          UserDataSyncJobScheduler userDataSyncJobScheduler) {
        super(sharedPreferences, metricsReporter);
        this.userDataSyncJobScheduler = userDataSyncJobScheduler;
    }

    @Override
    protected final boolean performPatchingWork() {
        // Returning false makes BaseVersionPatch.applyPatch record the patch as skipped instead of
        // completed.
        if (shouldExecuteUserDataSync()) {
            Logger.i(TAG, "Version " + getPatchVersion() + " patch triggered. Scheduling user data sync.");
            // The hook runs before the sync is scheduled, so any changes it makes are part of the
            // data that gets synced.
            updateUserData();
            syncUserData();
            return true;
        } else {
            Logger.i(TAG, "Skipping version " + getPatchVersion() + " patch as user data sync is not needed on this device.");
            return false;
        }
    }

    /**
     * Override this method to add an operation to perform on the user data
     * before the user data is synced to Smart Cloud.
     */
    @SuppressWarnings("WeakerAccess")
    protected void updateUserData(){
        // no-op by default
    }

    private void syncUserData() {
        // The timestamp is reset to 0 before the job is scheduled, so the job never starts while
        // the old timestamp is still stored.
        resetSmartCloudSyncTimestamp();
        userDataSyncJobScheduler.schedule();
    }

    private void resetSmartCloudSyncTimestamp() {
        SmartCloudSynchronizer.updateLastSyncTimestampTo(sharedPreferences, 0L);
    }

    /**
     * Override this method to add device specific checks for whether to perform
     * user data sync.
     * For example, do not sync user data unless device is a FTV Cube.
     */
    @SuppressWarnings("WeakerAccess")
    boolean shouldExecuteUserDataSync() {
        // By default every device syncs. Subclasses narrow this by overriding.
        return true;
    }

}
