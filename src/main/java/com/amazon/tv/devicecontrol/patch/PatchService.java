/*
 * Runs the patch manager as a system-scheduled job. scheduleTaskIn queues a job under a fixed id
 * with a 3 second minimum delay, any network, and exponential backoff starting at 30 seconds. When
 * the system starts the job, onStartJob hands applyPatches to the injected thread pool and keeps
 * the job open until patchApplication calls jobFinished. onStopJob cancels the running future and
 * asks for a reschedule only while work was still in progress. The isInProgress flag and job
 * future are shared between the system callbacks and the worker thread.
 */
package com.amazon.tv.devicecontrol.patch;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;

import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.util.DeviceControlJobInfo;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Patching service responsible for applying patches.
 */
public class PatchService extends JobService {

    private final static String TAG = "PatchService";
    /**
     * A fixed id means that scheduling again replaces any pending patch job with that id instead
     * of queueing a second one.
     */
    private static final int JOB_ID = DeviceControlJobInfo.PATCH_MANAGER.getId();
    private static final long INITIAL_BACKOFF_MILLIS = TimeUnit.SECONDS.toMillis(30);
    private static final long JOB_DELAY = TimeUnit.SECONDS.toMillis(3);
    @Inject
    ExecutorService threadPool;
    @Inject
    PatchManager patchManager;
    @Inject
    List<VersionPatch> patches;
    private boolean isInProgress = false;
    private Future<?> job;

    public PatchService() {
        // Injection runs in the constructor so the thread pool and manager are set before the
        // system can call onStartJob.
        DependencyInitializer.current().inject(this);
    }

    public static void scheduleTaskIn(Context context) {
        final JobInfo jobInfo = new JobInfo.Builder(JOB_ID, new ComponentName(context, PatchService.class))
                .setBackoffCriteria(INITIAL_BACKOFF_MILLIS, JobInfo.BACKOFF_POLICY_EXPONENTIAL)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setMinimumLatency(JOB_DELAY)
                .build();

        Logger.i(TAG, "Scheduling patch...");
        if (jobScheduler(context).schedule(jobInfo) == JobScheduler.RESULT_SUCCESS) {
            Logger.i(TAG, "Patching has been successfully scheduled.");
        } else {
            Logger.wtf(TAG, "Scheduling application patching has failed.");
        }
    }

    private static JobScheduler jobScheduler(final Context context) {
        return (JobScheduler) context.getSystemService(JOB_SCHEDULER_SERVICE);
    }

    @Override
    public boolean onStartJob(final JobParameters params) {
        isInProgress = true;
        // Work runs off the callback thread; the future is kept so onStopJob can cancel it.
        job = threadPool.submit(new Runnable() {
            @Override
            public void run() {
                patchApplication(params);
            }
        });
        // Returning true tells the system the job continues in the background and ends only with
        // jobFinished.
        return true;
    }

    private void patchApplication(final JobParameters params) {
        Logger.i(TAG, "Starting patch...");
        boolean applied = patchManager.applyPatches();
        Logger.d(TAG, (applied ? "Applied " : "Did not apply ") + "patches");
        isInProgress = false;
        // Passes false for reschedule regardless of the result, because a false result from
        // applyPatches only means a first run.
        jobFinished(params, false);
        Logger.i(TAG, "Patching finished");
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Captured before the flag is reset, so a stop during patching requests a retry under the
        // backoff rule while a stop after finishing does not.
        boolean returnValue = isInProgress;
        if (job != null) {
            // cancel(true) interrupts the worker thread if it is still running.
            job.cancel(true);
        }
        isInProgress = false;
        return returnValue;
    }
}
