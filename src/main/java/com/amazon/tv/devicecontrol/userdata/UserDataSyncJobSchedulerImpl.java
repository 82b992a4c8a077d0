/*
 * Implements the sync job scheduler on top of the platform JobScheduler. schedule submits the
 * JobInfo from the first provider and records a success or failure metric. reschedule submits the
 * JobInfo from the second provider and always records a rescheduled metric, whatever the result.
 * Each metric is tagged with a class name read from a fixed depth of the current stack.
 */
package com.amazon.tv.devicecontrol.userdata;

import android.app.job.JobScheduler;

import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

/**
 * Schedules the {@link UserDataScheduledSync} job with the {@link JobScheduler} and records metrics
 * about the scheduling.
 */
public class UserDataSyncJobSchedulerImpl implements UserDataSyncJobScheduler {
    private static final String TAG = "UserDataJob";

    private final JobScheduler jobScheduler;
    private final JobInfoProvider scheduleSyncJob;
    private final JobInfoProvider rescheduleSyncJob;
    private final IMetricsReporter metricsReporter;


    public UserDataSyncJobSchedulerImpl(JobScheduler jobScheduler,
                                        JobInfoProvider scheduleJob,
                                        JobInfoProvider rescheduleJob,
                                        IMetricsReporter metricsReporter) {

        this.jobScheduler = jobScheduler;
        this.scheduleSyncJob = scheduleJob;
        this.rescheduleSyncJob = rescheduleJob;
        this.metricsReporter = metricsReporter;
    }

    /**
     * Request that the sync job be scheduled.
     */
    @Override public void schedule() {
        Logger.i(TAG, "Scheduling user data sync task");
        // Any result other than RESULT_SUCCESS is counted as unsuccessful.
        if (jobScheduler.schedule(scheduleSyncJob.get()) == JobScheduler.RESULT_SUCCESS) {
            metricsReporter.recordCounterMetric(Metrics.UserData.userDataJobScheduledSuccess(getCallerClassName()));
        } else {
            metricsReporter.recordCounterMetric(Metrics.UserData.userDataJobScheduledUnsuccessful(getCallerClassName()));
        }
    }

    /**
     * Schedules the reschedule variant of the sync job.
     */
    @Override public void reschedule() {
        Logger.i(TAG, "Re-Scheduling user data sync task");
        // The scheduling result is ignored here, so the rescheduled metric is recorded even if
        // scheduling fails.
        jobScheduler.schedule(rescheduleSyncJob.get());
        metricsReporter.recordCounterMetric(Metrics.UserData.userDataJobRescheduled(getCallerClassName()));
    }

    /**
     * Reads the class name at index 4 of the current stack trace. If the trace has fewer than five
     * frames, it returns an empty string. Because the depth is fixed, adding or removing a call
     * between schedule or reschedule and this method changes which class is reported.
     */
    private String getCallerClassName() {
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();

        if (stackTraceElements.length < 5) {
            return "";
        }

        return stackTraceElements[4].getClassName();
    }
}
