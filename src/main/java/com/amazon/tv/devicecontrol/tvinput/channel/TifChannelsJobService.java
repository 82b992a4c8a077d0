/*
 * Runs TV channel synchronization and cleanup as Android scheduler jobs on an injected executor,
 * so the work stays off the main thread. onStartJob submits executeJob to the executor and records
 * the returned Future under the job id. executeJob routes by job id to doSync or doCleanup, and
 * both end through markJobAsCompleted, which calls jobFinished and drops the Future. onStopJob
 * uses that same map to cancel a running task. The map is shared between the scheduler callbacks
 * and the executor threads, which is why it is a concurrent map.
 */
package com.amazon.tv.devicecontrol.tvinput.channel;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;

import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.exceptions.GetChannelFailedException;
import com.amazon.tv.devicecontrol.tvinput.configuration.ProviderConfiguration;
import com.amazon.tv.devicecontrol.tvinput.configuration.ProviderConfigurationProvider;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import javax.inject.Inject;

public class TifChannelsJobService extends JobService {

    private static final String TAG = "TifChannelsJobService";

    /**
     * Maps each job id to the Future of its running task; entries are added on start and removed
     * on finish or stop, so at most one Future is held per job id.
     */
    private final ConcurrentMap<Integer, Future<?>> scheduledJobs;
    @Inject
    Context context;
    @Inject
    ExecutorService executorService;
    @Inject
    TifChannelSynchronizer tifChannelSynchronizer;
    @Inject
    ProviderConfigurationProvider providerConfigProvider;

    /**
     * Used when the system creates the service: fields are filled by the dependency graph before
     * the map is created.
     */
    public TifChannelsJobService() {
        DependencyInitializer.current().inject(this);
        scheduledJobs = new ConcurrentHashMap<>();
    }

    /**
     * Takes collaborators directly instead of using the dependency graph, so the class can be
     * built without the injector.
     */
    TifChannelsJobService(Context context,
                          ExecutorService executorService,
                          TifChannelSynchronizer tifChannelSynchronizer,
                          ProviderConfigurationProvider providerConfigProvider) {
        this.context = context;
        this.executorService = executorService;
        this.tifChannelSynchronizer = tifChannelSynchronizer;
        this.providerConfigProvider = providerConfigProvider;
        scheduledJobs = new ConcurrentHashMap<>();
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        Logger.i(TAG, "onStartJob, id:" + params.getJobId());
        // The work runs on the executor, not on the thread that calls onStartJob.
        Future<?> task = executorService.submit(() -> executeJob(params));
        scheduledJobs.put(params.getJobId(), task);
        // Returning true tells the scheduler the job is still running until jobFinished is called
        // for it.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        Logger.i(TAG, "onStopJob, id:" + params.getJobId());
        // The boolean decides whether the scheduler reschedules the stopped job; it is true only
        // when a task for this id was still held and cancel succeeded.
        return cancelTask(params);
    }

    /**
     * Task entry point run on the executor.
     * Identifies the task type and delegates the execution to other methods DoSync or DoCleanup.
     *
     * @param jobParameters - job parameters contain the jobId and Execution timestamp.
     *                      Do not confuse jobParameters.JobId with job run attempt id.
     */
    void executeJob(JobParameters jobParameters) {
        // Bundle.getLong returns 0 when the extra is absent, in which case the logged elapsed time
        // equals the current epoch milliseconds.
        long startTime = jobParameters.getExtras().getLong("timestamp");
        long endTime = System.currentTimeMillis();

        // The periodic, one-time and forced jobs all take the sync path; they differ only in the
        // force flag passed inside doSync.
        if (jobParameters.getJobId() == TifChannelsJob.PERIODIC_JOB_ID
                || jobParameters.getJobId() == TifChannelsJob.ONE_TIME_JOB_ID
                || jobParameters.getJobId() == TifChannelsJob.FORCE_SYNC_JOB_ID) {
            Logger.i(TAG, String.format(Locale.ROOT, "Executing sync task, id:%d elapsed time: %d ms",
                    jobParameters.getJobId(), endTime - startTime));
            doSync(jobParameters);
        } else if (jobParameters.getJobId() == TifChannelsJob.CLEANUP_JOB_ID) {
            Logger.i(TAG, String.format(Locale.ROOT, "Executing cleanup task elapsed time: %d ms", endTime - startTime));
            doCleanup(jobParameters);
        } else {
            Logger.e(TAG, "Wrong job id not handled currently, id" + jobParameters.getJobId());
        }
    }

    /**
     * Start synchronization process.
     * Failures are caught here; the job is always finished by a jobFinished call.
     */
    void doSync(JobParameters jobParameters) {

        try {
            ProviderConfiguration providerConfig = providerConfigProvider.getProviderConfig();
            if (providerConfig == null) {
                Logger.wtf(TAG, "Provider configuration is nulll, something very bad");
                markJobAsCompleted(jobParameters, false); // should never happen.
            } else if (jobParameters.getJobId() == TifChannelsJob.FORCE_SYNC_JOB_ID) {
                // The jobFinished reschedule flag is the negation of the sync result, so a false
                // result asks for a retry and a true result does not.
                markJobAsCompleted(jobParameters,
                        !tifChannelSynchronizer.sync(providerConfig, true));
            } else {
                markJobAsCompleted(jobParameters,
                        !tifChannelSynchronizer.sync(providerConfig, false));
            }
        } catch (GetChannelFailedException exp) {
            Logger.e(TAG, String.format("Could not perform sync, exception:%s", exp));
            // Both catch branches request rescheduling, so a failed attempt is retried by the
            // scheduler rather than dropped.
            markJobAsCompleted(jobParameters, true);
        } catch (Throwable th) {
            Logger.e(TAG, "Could not perform sync of channels with cloud", th);
            markJobAsCompleted(jobParameters, true);
        }
    }

    /**
     * Start clean up process.
     * The job is finished by a jobFinished call.
     */
    void doCleanup(JobParameters jobParameters) {
        // As with sync, a false cleanup result requests rescheduling.
        markJobAsCompleted(jobParameters, !tifChannelSynchronizer.cleanUp());
    }


    /**
     * Marks Job status based on wantsReSchedule.
     */
    private void markJobAsCompleted(JobParameters jobParameters, boolean wantsReSchedule) {
        // jobFinished is called before the map entry is removed; after this the Future for the id
        // is no longer reachable from onStopJob.
        jobFinished(jobParameters, wantsReSchedule);
        scheduledJobs.remove(jobParameters.getJobId());
    }

    /**
     * Cancel task with job id.
     */
    private boolean cancelTask(JobParameters parameters) {
        Logger.i(TAG, "cancelCurrentlyRunningTaskFor");
        Future task = scheduledJobs.remove(parameters.getJobId());
        // If the task already finished, its entry is gone and this returns false, so the scheduler
        // does not reschedule.
        return task != null && task.cancel(true);
    }
}
