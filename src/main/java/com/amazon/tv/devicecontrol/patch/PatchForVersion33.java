/*
 * Patch step 33 adds no work of its own: updateUserData only writes a log line. Everything else it
 * does comes from BaseUserDataSyncPatch, using the injected UserDataSyncJobScheduler.
 * getPatchVersion reports 33.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

public class PatchForVersion33 extends BaseUserDataSyncPatch {
    private static final String TAG = "PatchForVersion33";
    private static final int VERSION = 33;

    public PatchForVersion33(
            SharedPreferences sharedPreferences,
            IMetricsReporter metricsReporter,
            UserDataSyncJobScheduler userDataSyncJobScheduler
    ) {

        super(sharedPreferences, metricsReporter, userDataSyncJobScheduler);
    }

    @Override
    protected void updateUserData() {
        Logger.i(TAG, "Running patch version 33, no additional logic, CHR should be updated automatically if needed.");
    }

    @Override
    public int getPatchVersion() {
        return VERSION;
    }

}
