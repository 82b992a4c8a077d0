/*
 * Runs each JobScheduler job on a supplied executor and keeps its Future by job id, so a stop
 * request can cancel the work. Subclasses implement executeJob(int, PersistableBundle) and must
 * call setExecutorService before any job starts, or onStartJob fails on a null executor. A false
 * result from the subclass asks the system to reschedule the job, and a true result ends it.
 */
package com.amazon.tv.devicecontrol.jobs;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.PersistableBundle;

import com.amazon.tv.devicecontrol.util.Logger;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

abstract public class BaseJobService extends JobService {

    private static final String TAG = "BaseJobService";

    /**
     * Holds only jobs that are still running; an entry is removed when the job finishes or is
     * stopped.
     */
    private final ConcurrentMap<Integer, Future<?>> scheduledJobs = new ConcurrentHashMap<>();
    private ExecutorService executorService;

    protected void setExecutorService(final ExecutorService executorService) {
        this.executorService = executorService;
    }

    @Override
    public boolean onStartJob(final JobParameters params) {
        final int jobId = params.getJobId();
        Logger.i(TAG, "onStartJob, jobId: " + jobId);
        Future job = executorService.submit(() -> executeJob(params));
        scheduledJobs.put(jobId, job);
        // Returning true tells the system the work goes on asynchronously, so jobFinished must be
        // called later, which markJobAsCompleted does.
        return true;
    }

    @Override
    public boolean onStopJob(final JobParameters params) {
        final int jobId = params.getJobId();
        Logger.i(TAG, "onStopJob, jobId: " + jobId);
        return stopJobExecution(jobId);
    }

    void executeJob(final JobParameters params) {
        final int jobId = params.getJobId();
        boolean result = executeJob(jobId, params.getExtras());
        Logger.i(TAG, "Job: " + jobId + ", isSuccessful: " + result);
        // A failed run (false) becomes wantsReschedule = true, so the system retries under the
        // job's backoff policy.
        markJobAsCompleted(params, !result);
    }

    private void markJobAsCompleted(final JobParameters params, final boolean wantsReschedule) {
        jobFinished(params, wantsReschedule);
        scheduledJobs.remove(params.getJobId());
    }

    private boolean stopJobExecution(final int jobId) {
        final Future scheduledJob = scheduledJobs.remove(jobId);
        // A job that already finished or was never tracked returns false, so no reschedule is
        // requested. Otherwise cancel(true) interrupts the running task, and its result becomes
        // onStopJob's reschedule flag.
        if (scheduledJob == null) return false;
        return scheduledJob.cancel(true);
    }

    protected abstract boolean executeJob(final int jobId, final PersistableBundle extras);
}
