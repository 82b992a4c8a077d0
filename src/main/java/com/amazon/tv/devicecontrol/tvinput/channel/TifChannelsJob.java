/*
 * Schedules and cancels the background jobs that run TIF channel work through
 * TifChannelsJobService. Each of the five static methods forwards to one shared TifJobScheduler,
 * which builds a JobInfo for a fixed job ID and hands it to the system JobScheduler. There are
 * four job IDs: a weekly periodic sync, a one-time sync, a one-time force sync and a one-time
 * cleanup, and all four target the same service class.
 */
package com.amazon.tv.devicecontrol.tvinput.channel;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;

import com.amazon.tv.devicecontrol.util.DeviceControlJobInfo;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.concurrent.TimeUnit;

public class TifChannelsJob {

    private static final String TAG = "TifChannelsJob";

    /**
     * One-time jobs wait at least this long before they may run.
     */
    private static final long JOB_DELAY = TimeUnit.SECONDS.toMillis(1);
    /**
     * Starting delay of the exponential backoff applied when a job is rescheduled after failing.
     */
    private static final long INITIAL_BACKOFF_MILLIS = TimeUnit.SECONDS.toMillis(10);
    private static final long JOB_PERIOD_INTERVAL =
            TimeUnit.DAYS.toMillis(7);

    /**
     * One instance serves every static call; it has no fields of its own.
     */
    private static final TifJobScheduler SCHEDULER_INSTANCE =
            new TifJobScheduler();

    static final int PERIODIC_JOB_ID = DeviceControlJobInfo.TIF_CHANNELL_PERIODIC_SYNC.getId();
    static final int CLEANUP_JOB_ID = DeviceControlJobInfo.TIF_CHANNEL_CLEANUP.getId();
    static final int ONE_TIME_JOB_ID = DeviceControlJobInfo.TIF_CHANNEL_ONETIME_SYNC.getId();
    static final int FORCE_SYNC_JOB_ID = DeviceControlJobInfo.TIF_CHANNEL_FORCE_SYNC.getId();
    /**
     * Extras key holding the wall-clock time at which the JobInfo was built.
     */
    static final String KEY_TIMESTAMP_MS = "timestamp";

    private TifChannelsJob() {
    }

    /**
     * Schedule periodic TIF channel sync job
     */
    public static void schedulePeriodicSyncJob(Context context) {
        SCHEDULER_INSTANCE.schedulePeriodicSyncJob(context);
    }

    /**
     * Schedule one-time TIF channel sync job
     */
    public static void scheduleSyncJob(Context context) {
        SCHEDULER_INSTANCE.scheduleImmediateSyncJob(context);
    }

    /**
     * Schedule one-time TIF channel force sync job
     */
    public static void scheduleForceSyncJob(Context context) {
        SCHEDULER_INSTANCE.scheduleImmediateForceSyncJob(context);
    }

    /**
     * Schedule one-time TIF channel cleanup job
     */
    public static void scheduleCleanupJob(Context context) {
        SCHEDULER_INSTANCE.scheduleCleanupJob(context);
    }

    /**
     * Cancels only the periodic job; pending one-time sync, force-sync and cleanup jobs stay
     * scheduled.
     */
    public static void cancelSyncTask(Context context) {
        SCHEDULER_INSTANCE.cancelSyncTask(context);
    }

    static class TifJobScheduler {
        void schedulePeriodicSyncJob(Context context) {
            int jobId = PERIODIC_JOB_ID;
            ComponentName component = getComponent(context, TifChannelsJobService.class);
            JobInfo jobInfo = getPeriodicJobInfo(jobId, component);

            Logger.i(TAG,"Scheduling TifChannel sync task periodic");

            // JobScheduler replaces a pending job that has the same ID, so repeated calls keep a
            // single periodic job and give it a fresh timestamp.
            jobScheduler(context).schedule(jobInfo);
        }

        void scheduleImmediateSyncJob(Context context) {
            int jobId = ONE_TIME_JOB_ID;
            ComponentName component = getComponent(context, TifChannelsJobService.class);
            JobInfo jobInfo = getOnetimeJobInfo(jobId, component);

            Logger.i(TAG,"Scheduling TifChannel sync task onetime");

            // The plain sync and the force sync use different IDs, so both can be pending at once,
            // and repeat calls of either replace only their own job.
            jobScheduler(context).schedule(jobInfo);
        }

        void scheduleImmediateForceSyncJob(Context context) {
            int jobId = FORCE_SYNC_JOB_ID;
            ComponentName component = getComponent(context, TifChannelsJobService.class);
            JobInfo jobInfo = getOnetimeJobInfo(jobId, component);

            Logger.i(TAG,"Scheduling TifChannel force sync task onetime");

            jobScheduler(context).schedule(jobInfo);
        }

        void scheduleCleanupJob(Context context) {
            int jobId = CLEANUP_JOB_ID;
            ComponentName component = getComponent(context, TifChannelsJobService.class);
            JobInfo jobInfo = getOnetimeJobInfo(jobId, component);

            Logger.i(TAG,"Scheduling TifChannel cleanup task onetime");

            jobScheduler(context).schedule(jobInfo);
        }

        void cancelSyncTask(Context context) {
            Logger.i(TAG, "Cancelling TifChannel sync task");
            jobScheduler(context).cancel(PERIODIC_JOB_ID);
        }

        /**
         * Runs every 7 days on any network and survives reboot because it is persisted, which the
         * platform only allows when the app holds RECEIVE_BOOT_COMPLETED.
         */
        JobInfo getPeriodicJobInfo(int jobId, ComponentName component) {
            return (new JobInfo.Builder(jobId, component))
                    .setBackoffCriteria(INITIAL_BACKOFF_MILLIS, JobInfo.BACKOFF_POLICY_EXPONENTIAL)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .setPeriodic(JOB_PERIOD_INTERVAL)
                    .setPersisted(true)
                    .setExtras(getTimestampExtras())
                    .build();
        }

        ComponentName getComponent(Context context, Class<?> jobServiceClass) {
            return new ComponentName(context, jobServiceClass);
        }

        /**
         * Same network, persistence and backoff settings as the periodic job, but runs once after
         * a minimum latency of 1 s.
         */
        JobInfo getOnetimeJobInfo(int jobId, ComponentName component) {
            return (new JobInfo.Builder(jobId, component))
                    .setBackoffCriteria(INITIAL_BACKOFF_MILLIS, JobInfo.BACKOFF_POLICY_EXPONENTIAL)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .setMinimumLatency(JOB_DELAY)
                    .setPersisted(true)
                    .setExtras(getTimestampExtras())
                    .build();
        }

        private static PersistableBundle getTimestampExtras() {
            PersistableBundle extras = new PersistableBundle();
            // Taken when the JobInfo is built, which is at scheduling time, not when the job runs.
            extras.putLong(KEY_TIMESTAMP_MS, System.currentTimeMillis());
            return extras;
        }

        private static JobScheduler jobScheduler(Context context) {
            return (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        }
    }
}
