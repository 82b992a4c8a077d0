/*
 * Turns a schedule request into a JobInfo built by LiveTvSyncJobInfo and passes it straight to the
 * platform scheduler, with no state kept between calls.
 */
package com.amazon.tv.devicecontrol.lineups;

import android.app.job.JobScheduler;

import com.amazon.tv.devicecontrol.util.Logger;

/**
 * Implementation of {@link LiveTvSyncJobScheduler}. Uses {@link JobScheduler} for scheduling.
 */
public class LiveTvSyncJobSchedulerImpl implements LiveTvSyncJobScheduler {

    private static final String TAG = "LiveTvSyncJobSchedulerImpl";

    private final JobScheduler jobScheduler;
    private final LiveTvSyncJobInfo liveTvSyncJobInfo;

    public LiveTvSyncJobSchedulerImpl(
            JobScheduler jobScheduler,
            LiveTvSyncJobInfo liveTvSyncJobInfo) {

        this.jobScheduler = jobScheduler;
        this.liveTvSyncJobInfo = liveTvSyncJobInfo;
    }

    @Override
    public void schedule(String lineupName) {
        Logger.i(TAG, "Scheduling job for automatic live tv onboarding.");
        // Every JobInfo uses the same job ID, so scheduling again replaces a pending lineup job
        // and the latest lineup name wins.
        jobScheduler.schedule(liveTvSyncJobInfo.create(lineupName));
    }
}
