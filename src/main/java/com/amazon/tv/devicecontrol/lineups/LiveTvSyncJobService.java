/*
 * Runs the lineup onboarding job off the main thread. onStartJob submits executeJob to an injected
 * executor and records the returned Future by job ID. executeJob calls LiveTvSynchronizer.sync
 * with the lineup name from the extras and reports completion to the system, and onStopJob cancels
 * the recorded Future. The scheduledJobs map is shared between the system callbacks and the worker
 * thread, which is why it is a concurrent map.
 */
package com.amazon.tv.devicecontrol.lineups;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import javax.inject.Inject;

public class LiveTvSyncJobService extends JobService {

    private static final String TAG = "LiveTvSyncJobService";

    @Inject
    ExecutorService executorService;
    @Inject
    LiveTvSynchronizer liveTvSynchronizer;

    private final ConcurrentMap<Integer, Future<?>> scheduledJobs;

    /**
     * The system creates the service through this no-argument constructor, so the fields are
     * injected here. The package-private constructor below takes the same dependencies directly.
     */
    public LiveTvSyncJobService() {
        DependencyInitializer.current().inject(this);
        this.scheduledJobs = new ConcurrentHashMap<>();
    }

    LiveTvSyncJobService(ExecutorService executorService, LiveTvSynchronizer liveTvSynchronizer) {
        this.executorService = executorService;
        this.liveTvSynchronizer = liveTvSynchronizer;
        this.scheduledJobs = new ConcurrentHashMap<>();
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        int jobId = params.getJobId();
        Logger.i(TAG, "onStartJob, jobId:" + jobId);

        Future<?> future = executorService.submit(() -> executeJob(params));
        scheduledJobs.put(jobId, future);

        // Returning true tells the system that the work goes on in the background, so the job
        // stays active until jobFinished is called.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        int jobId = params.getJobId();
        Logger.i(TAG, "onStopJob, jobId" + jobId);

        // Returns true only if a Future was still recorded and cancel(true) succeeded, which also
        // interrupts the worker. A true result asks the system to reschedule the job.
        return stopJobExecution(jobId);
    }

    void executeJob(JobParameters params) {
        boolean isRescheduled = false;
        int jobId = params.getJobId();

        if (LiveTvSyncJobInfo.LINEUP_JOB_ID == jobId) {
            String lineupName = getOtaLineupName(params);
            LiveTvSynchronizer.LiveTvSynchronizationStatus status = liveTvSynchronizer.sync(lineupName);

            switch (status) {
                case NOT_EXECUTED:
                    Logger.i(TAG, "LineupJob executed successfully, LiveTV onboarding was not executed.");
                    break;
                case SUCCESSFUL:
                    Logger.i(TAG, "LineupJob executed successfully.");
                    break;
                case UNSUCCESSFUL:
                    Logger.i(TAG, "LineupJob executed unsuccessfully. Rescheduling it.");
                    // Passing true to jobFinished asks the system to retry the job using its
                    // linear backoff.
                    isRescheduled = true;
                    break;
            }

            markJobAsCompleted(params, isRescheduled);
        } else {
            Logger.wtf(TAG, "Wrong job received: " + jobId);
        }
    }

    static String getOtaLineupName(JobParameters params) {
        // Returns null when the extras lack the key, which happens when the job was created
        // without a lineup name.
        return params != null ? params.getExtras().getString(LiveTvSyncJobInfo.KEY_LINEUP_NAME) : null;
    }

    private void markJobAsCompleted(JobParameters params, boolean isRescheduled) {
        jobFinished(params, isRescheduled);
        // Dropping the entry here keeps the map limited to jobs that are still running, so a later
        // onStopJob finds nothing to cancel.
        scheduledJobs.remove(params.getJobId());
    }

    private boolean stopJobExecution(int jobId) {
        Future<?> future = scheduledJobs.remove(jobId);
        return future != null && future.cancel(true);
    }

}
