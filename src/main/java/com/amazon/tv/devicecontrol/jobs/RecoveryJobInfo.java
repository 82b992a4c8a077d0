/*
 * Builds the JobInfo that runs RecoveryJobService under the FTVE inputs recovery job id. The job
 * runs no sooner than one minute after scheduling, needs some network connection, and stays
 * persisted across reboots.
 */
package com.amazon.tv.devicecontrol.jobs;

import android.app.job.JobInfo;
import android.content.ComponentName;
import android.content.Context;

import com.amazon.tv.devicecontrol.util.DeviceControlJobInfo;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class RecoveryJobInfo {

    public static final int JOB_ID = DeviceControlJobInfo.FTVE_INPUTS_RECOVERY.getId();
    public static final long JOB_DELAY_MILLIS = TimeUnit.MINUTES.toMillis(1);
    private static final long INITIAL_BACKOFF_MILLIS = TimeUnit.MINUTES.toMillis(5);

    private final Context context;

    @Inject
    public RecoveryJobInfo(final Context context) {
        this.context = context;
    }

    /**
     * Creates the job info for the recovery job.
     *
     * @return JobInfo object describing job
     */
    public JobInfo create() {
        // With linear backoff, each failed run, meaning executeJob returned false, waits 5 minutes
        // times the failure count: 5, then 10, then 15 minutes.
        return new JobInfo.Builder(JOB_ID, createComponentName())
                .setBackoffCriteria(INITIAL_BACKOFF_MILLIS, JobInfo.BACKOFF_POLICY_LINEAR)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setMinimumLatency(JOB_DELAY_MILLIS)
                .setPersisted(true)
                .build();
    }

    private ComponentName createComponentName() {
        return new ComponentName(context, RecoveryJobService.class);
    }
}
