/*
 * Declares patch version 8 as a user data sync patch: all of its work comes from
 * BaseUserDataSyncPatch, and this class only fixes the number that getPatchVersion reports.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.oz.metrics.IMetricsReporter;

public class PatchForVersion8 extends BaseUserDataSyncPatch {

    private static final int VERSION = 8;

    protected PatchForVersion8(SharedPreferences sharedPreferences, IMetricsReporter metricsReporter, UserDataSyncJobScheduler userDataSyncJobScheduler) {
        super(sharedPreferences, metricsReporter, userDataSyncJobScheduler);
    }

    @Override
    public int getPatchVersion() {
        return VERSION;
    }

}
