/*
 * Extends the base account change handling so that, when an account is added, a live TV sync job
 * is scheduled after the base handler's own work.
 */
package com.amazon.tv.devicecontrol.receivers;

import com.amazon.tv.devicecontrol.lineups.LiveTvSyncJobScheduler;
import com.amazon.tv.devicecontrol.userdata.UserDataInstantSyncScheduler;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

public class FtveAccountChangeHandler extends AccountChangeHandlerImpl {
    private static final String TAG = "FtveAccountChangeHandler";

    private final LiveTvSyncJobScheduler liveTvSyncJobScheduler;

    public FtveAccountChangeHandler(UserDataInstantSyncScheduler userDataInstantSyncScheduler,
                                    IMetricsReporter metrics, LiveTvSyncJobScheduler liveTvSyncJobScheduler) {
        super(userDataInstantSyncScheduler, metrics);
        this.liveTvSyncJobScheduler = liveTvSyncJobScheduler;
    }

    @Override
    public void onAccountAdded() {
        Logger.i(TAG, "onAccountAdded sync to CHR and live TV");
        // The base handler runs first and the live TV sync is scheduled afterwards. A null
        // argument is passed to schedule, and its meaning is defined by LiveTvSyncJobScheduler.
        super.onAccountAdded();
        liveTvSyncJobScheduler.schedule(null);
    }
}
