/*
 * Schedules the persisted JobScheduler job that runs UserDataScheduledSync, once soon after a
 * request and once as a slower retry. Both paths build a JobInfo with the same job ID, so
 * scheduling either one replaces any pending job from the other. Each JobInfo carries the
 * wall-clock time of the scheduling call in its extras.
 */
package com.amazon.tv.devicecontrol.userdata;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;

import com.amazon.tv.devicecontrol.util.DeviceControlJobInfo;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.concurrent.TimeUnit;

public class UserDataJob {

    /**
     * Both schedules use this ID, which keeps at most one user-data sync job pending at a time.
     */
    private static final int JOB_ID = DeviceControlJobInfo.USER_DATA.getId();
    private static final long INITIAL_BACKOFF_MILLIS = TimeUnit.SECONDS.toMillis(10);
    private static final long JOB_DELAY = TimeUnit.SECONDS.toMillis(3);
    private static final long JOB_DEADLINE = TimeUnit.SECONDS.toMillis(8);
    private static final long RESCHEDULE_INITIAL_BACKOFF_MILLIS = TimeUnit.MINUTES.toMillis(10);
    private static final long RESCHEDULE_JOB_DELAY = TimeUnit.MINUTES.toMillis(10);

    public static void scheduleSyncTaskIn(Context context) {
        JobInfo jobInfo = getScheduleJobInfo(context);
        Logger.i("UserDataJob", "Scheduling user data sync task");
        jobScheduler(context).schedule(jobInfo);
    }

    /**
     * Runs 3 to 8 seconds after scheduling, once any network is available; with exponential
     * backoff retries wait about 10s, 20s, 40s and so on.
     */
    static JobInfo getScheduleJobInfo(Context context) {
        return new JobInfo.Builder(JOB_ID, new ComponentName(context, UserDataScheduledSync.class))
                .setBackoffCriteria(INITIAL_BACKOFF_MILLIS, JobInfo.BACKOFF_POLICY_EXPONENTIAL)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setMinimumLatency(JOB_DELAY)
                .setOverrideDeadline(JOB_DEADLINE)
                .setPersisted(true)
                .setExtras(getTimestampExtras())
                .build();
    }

    public static void reScheduleSyncTaskIn(Context context) {
        JobInfo jobInfo = getReScheduleJobInfo(context);
        Logger.i("UserDataJob", "Re-Scheduling user data sync task");
        jobScheduler(context).schedule(jobInfo);
    }

    /**
     * Waits at least 10 minutes and sets no deadline, so it only runs once a network is present;
     * with linear backoff retries wait about 10, 20, 30 minutes.
     */
    static JobInfo getReScheduleJobInfo(Context context) {
        return new JobInfo.Builder(JOB_ID, new ComponentName(context, UserDataScheduledSync.class))
                .setBackoffCriteria(RESCHEDULE_INITIAL_BACKOFF_MILLIS, JobInfo.BACKOFF_POLICY_LINEAR)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setMinimumLatency(RESCHEDULE_JOB_DELAY)
                .setPersisted(true)
                .setExtras(getTimestampExtras())
                .build();
    }

    /**
     * Uses System.currentTimeMillis, so the value reflects the device clock when the job was
     * built, not when it runs.
     */
    private static PersistableBundle getTimestampExtras() {
        PersistableBundle bundle = new PersistableBundle();
        bundle.putLong("timestamp", System.currentTimeMillis());
        return bundle;
    }

    private static JobScheduler jobScheduler(Context context) {
        return (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }
}
