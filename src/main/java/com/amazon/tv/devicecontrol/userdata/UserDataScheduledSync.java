/*
 * A job service that runs one sync pass per started job on an injected thread pool. onStartJob
 * submits a task and stores its Future in scheduledJobs under the job id. The task deduplicates,
 * syncs user data, then syncs smart cloud with the same request timestamp, records metrics, cleans
 * up and reports completion. onStopJob removes and cancels the stored Future. scheduledJobs is
 * shared between the framework callbacks and worker threads, which is why it is a concurrent map.
 */
package com.amazon.tv.devicecontrol.userdata;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Job service that deduplicates user data and then syncs user data and smart cloud data with the back end.
 * Failed jobs that have run for longer than a limit are rescheduled through the job scheduler.
 */
public class UserDataScheduledSync extends JobService {
    private static final String TAG = "UserDataScheduledSync";
    /**
     * Nine minutes, that is 540000 ms. A failed job whose "timestamp" extra is older than this is
     * rescheduled through UserDataSyncJobScheduler instead of the framework's backoff.
     */
    private static final long LIMIT_TO_RESCHEDULE_MS = TimeUnit.MINUTES.toMillis(9);

    @Inject UserDataDeduplicator userDataDeduplicator;
    @Inject UserDataSynchronizer userDataSynchronizer;
    @Inject SmartCloudSynchronizer smartCloudSynchronizer;
    @Inject ExecutorService threadPool;
    @Inject UserDataSyncJobScheduler userDataSyncJobScheduler;
    @Inject IMetricsReporter metricsReporter;

    /**
     * Maps a job id to its running task. An entry is removed when the task reports completion or
     * when onStopJob cancels it.
     */
    private final ConcurrentMap<Integer, Future<?>> scheduledJobs;

    public UserDataScheduledSync() {
        DependencyInitializer.current().inject(this);
        scheduledJobs = new ConcurrentHashMap<>();
    }

    /**
     * This constructor never sets metricsReporter, so it stays null; that is why every metric call
     * in the task is guarded by a null check.
     */
    public UserDataScheduledSync(ExecutorService executor,
                          UserDataDeduplicator deduplicator,
                          UserDataSynchronizer synchronizer,
                          SmartCloudSynchronizer smartCloudSynchronizer,
                          UserDataSyncJobScheduler scheduler) {

        this.threadPool = executor;
        this.userDataDeduplicator = deduplicator;
        this.userDataSynchronizer = synchronizer;
        this.smartCloudSynchronizer = smartCloudSynchronizer;
        this.userDataSyncJobScheduler = scheduler;
        scheduledJobs = new ConcurrentHashMap<>();
    }

    /**
     * Submits the sync work to the thread pool.
     * @return always true, the job keeps running until the submitted task completes it
     */
    @Override public boolean onStartJob(final JobParameters params) {
        submitSyncTaskFor(params);
        return true;
    }

    private void submitSyncTaskFor(final JobParameters params) {
        Future<?> future = threadPool.submit(new Runnable() {
            @Override public void run() {
                try {
                    Logger.i(TAG, "Start user data deduplication");
                    userDataDeduplicator.deduplicateUserData();
                    Logger.i(TAG, "Start submitSyncTaskFor");

                    // One timestamp is shared by both syncs and by the cleanup, so all of them
                    // refer to the same sync request.
                    long currentTimestampOfSyncRequest = System.currentTimeMillis();
                    boolean isUserDataSyncSuccess = userDataSynchronizer.syncWithBackEnd(currentTimestampOfSyncRequest);
                    Logger.i(TAG, "User data sync finished " + (isUserDataSyncSuccess ? "successfully" : "unsuccessfully"));

                    if (metricsReporter != null) {
                        metricsReporter.recordCounterMetric(Metrics.UserData.userDataSyncSucceeded(isUserDataSyncSuccess));
                    }

                    // The smart cloud sync runs even after a failed user-data sync and receives
                    // that result as an argument.
                    boolean isSmartCloudSyncSuccessful = smartCloudSynchronizer.syncWithBackEnd(currentTimestampOfSyncRequest, isUserDataSyncSuccess);
                    Logger.i(TAG, "Smart cloud sync finished " + (isSmartCloudSyncSuccessful ? "successfully" : "unsuccessfully"));

                    if (metricsReporter != null) {
                        metricsReporter.recordCounterMetric(Metrics.UserData.smartCloudSyncSucceeded(isSmartCloudSyncSuccessful));
                    }

                    // A reschedule is needed unless both syncs succeed. For example, user data
                    // true and smart cloud false gives needsReschedule true, so the failure
                    // cleanup runs.
                    boolean needsReschedule = !(isUserDataSyncSuccess && isSmartCloudSyncSuccessful);
                    if (!needsReschedule) {
                        userDataSynchronizer.cleanUpDatabaseResourcesFor(currentTimestampOfSyncRequest);
                    } else {
                        userDataSynchronizer.cleanupOnUnsuccessfulSync(currentTimestampOfSyncRequest);
                    }
                    Logger.i(TAG, needsReschedule ? "One of syncs failed so sync job will be rescheduled" : "Successfully performed sync of user data and smart cloud");
                    markJobAsCompleted(params, needsReschedule);

                } catch (Throwable exception) {
                    Logger.wtf(TAG, "Could not perform sync of data with cloud", exception);
                    markJobAsCompleted(params, true);
                }
            }
        });

        // Storing the Future by job id is what lets onStopJob find and cancel it. A later job with
        // the same id replaces the earlier entry.
        scheduledJobs.put(params.getJobId(), future);
    }

    /**
     * Notifies the scheduler that the job finished, replacing the framework reschedule with a custom one
     * when the job has been running for too long.
     */
    private void markJobAsCompleted(final JobParameters params, final boolean wantsReschedule) {
        boolean reschedule = wantsReschedule;

        // May turn a framework retry into a custom reschedule.
        reschedule = customRescheduleIfNeeded(params, reschedule);

        // When reschedule is true, the framework retries the job with its own backoff; when false,
        // the job is finished.
        jobFinished(params, reschedule);
        scheduledJobs.remove(params.getJobId());
    }

    /**
     * Returns false after a custom reschedule so the framework does not schedule the job a second
     * time. For example, a failed job whose timestamp is 10 minutes old triggers
     * userDataSyncJobScheduler.reschedule() and returns false. A successful job is passed through
     * unchanged.
     */
    boolean customRescheduleIfNeeded(final JobParameters params, boolean reschedule) {
        if (reschedule && shouldLimitBackoffTime(params)) {
            userDataSyncJobScheduler.reschedule();
            reschedule = false;
        }
        return reschedule;
    }

    private boolean shouldLimitBackoffTime(final JobParameters params) {
        // Jobs without a "timestamp" extra always keep the framework's backoff.
        if (!params.getExtras().containsKey("timestamp")) {
            return false;
        }

        long timestamp = params.getExtras().getLong("timestamp");
        // Math.abs also counts a timestamp that lies in the future, such as after a clock change.
        // For example, 600000 ms elapsed is more than 540000, so the result is true.
        long elapsed = Math.abs(System.currentTimeMillis() - timestamp);
        final boolean shouldSchedule = elapsed > LIMIT_TO_RESCHEDULE_MS;

        if (shouldSchedule) {
            Logger.i(TAG, "custom reschedule job, elapsed:" + elapsed);
        }

        return shouldSchedule;
    }


    /**
     * Cancels the running sync task of the job.
     * @return true if a running task was found and cancelled
     */
    @Override public boolean onStopJob(final JobParameters params) {
        return cancelCurrentlyRunningTaskFor(params);
    }

    private boolean cancelCurrentlyRunningTaskFor(final JobParameters params) {
        Logger.i(TAG, "cancelCurrentlyRunningTaskFor");

        // The entry is removed before cancelling, so the map keeps no reference to a stopped task.
        // cancel(true) interrupts the worker; the result is false if no task is stored or it
        // already completed.
        Future<?> scheduledJob = scheduledJobs.remove(params.getJobId());
        return scheduledJob != null && scheduledJob.cancel(true);
    }

    /**
     * Returns the stored task for the job id, or null once the task has completed or been
     * cancelled.
     */
    Future<?> taskFor(final JobParameters params) {
        return scheduledJobs.get(params.getJobId());
    }
}
