/*
 * Hands the recovery JobInfo to the platform JobScheduler. Scheduling again with the same job id
 * replaces any pending recovery job instead of adding a second one.
 */
package com.amazon.tv.devicecontrol.jobs;

import android.app.job.JobScheduler;

import com.amazon.tv.devicecontrol.util.Logger;

public class RecoveryJobScheduler {

    private static final String TAG = "RecoveryJobScheduler";

    private final JobScheduler jobScheduler;
    private final RecoveryJobInfo recoveryJobInfo;

    /**
     * Constructs RecoveryJobScheduler
     */
    public RecoveryJobScheduler(final JobScheduler jobScheduler, final RecoveryJobInfo recoveryJobInfo) {
        this.jobScheduler = jobScheduler;
        this.recoveryJobInfo = recoveryJobInfo;
    }

    public void schedule() {
        // The logged delay is the job's minimum latency, not an exact start time.
        Logger.i(TAG, "Scheduling job for ftve inputs recovery in [ms]: " + RecoveryJobInfo.JOB_DELAY_MILLIS);
        jobScheduler.schedule(recoveryJobInfo.create());
    }

}
