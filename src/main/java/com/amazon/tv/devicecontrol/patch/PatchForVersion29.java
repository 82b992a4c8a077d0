/*
 * Patch 29 runs only on embedded TVs and, when it does, does no real work. On an embedded TV,
 * performPatchingWork logs, calls executeWork and returns true. On any other device it logs and
 * returns false. executeWork as written only logs that the work happens in patch 41. Because it is
 * protected, a subclass can replace what runs in the embedded-TV branch.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.jobs.RecoveryJobScheduler;
import com.amazon.tv.devicecontrol.managers.BootCompleteTracker;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

public class PatchForVersion29 extends BaseVersionPatch {

    private static final String TAG = "PatchForVersion29";
    private static final int VERSION = 29;

    private final RecoveryJobScheduler recoveryJobScheduler;
    private final FireTvDeviceInfo fireTvDeviceInfo;
    private final BootCompleteTracker bootCompleteTracker;

    public PatchForVersion29(SharedPreferences sharedPreferences, IMetricsReporter iMetricsReporter,
            RecoveryJobScheduler recoveryJobScheduler, FireTvDeviceInfo fireTvDeviceInfo, BootCompleteTracker bootCompleteTracker) {
        super(sharedPreferences, iMetricsReporter);
        this.recoveryJobScheduler = recoveryJobScheduler;
        this.fireTvDeviceInfo = fireTvDeviceInfo;
        this.bootCompleteTracker = bootCompleteTracker;
    }

    @Override
    protected boolean performPatchingWork() {
        // Example: an embedded TV gets true back even though executeWork only logs; any other
        // device gets false.
        if (fireTvDeviceInfo.isEmbeddedTv()) {
            Logger.i(TAG, "Schedule recovery job, for patch " + getPatchVersion());
            // The true result below does not depend on anything executeWork does.
            executeWork();
            return true;
        }
        Logger.i(TAG, "Skipping version " + getPatchVersion() + "on non FTVEs");
        return false;
    }

    // Deprecated: only logs, no work is done here.
    protected void executeWork() {
        // Writes the log and returns; it changes no state.
        Logger.i(TAG,"Patch 29 is deprecated. Actual work would be e execute in patch 41");
    }

    @Override
    public int getPatchVersion() {
        return VERSION;
    }
}
