/*
 * Schedules SyncEndpointsWork through DcWorkManager as patch version 18.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.dcworkmanager.DcWorkManager;
import com.amazon.tv.devicecontrol.dcworkmanager.SyncEndpointsWork;
import com.amazon.tv.oz.metrics.IMetricsReporter;

public class PatchForVersion18 extends BaseVersionPatch {
    private static final int VERSION = 18;

    private final DcWorkManager workManager;

    public PatchForVersion18(SharedPreferences sharedPreferences, IMetricsReporter metricsReporter, DcWorkManager workManager) {
        super(sharedPreferences, metricsReporter);
        this.workManager = workManager;
    }

    @Override
    protected boolean performPatchingWork() {
        workManager.scheduleWork(SyncEndpointsWork.class);
        // Returns true as soon as the work is scheduled, not once it has run.
        return true;
    }

    @Override
    public int getPatchVersion() {
        return VERSION;
    }
}
