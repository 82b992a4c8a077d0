package com.amazon.tv.devicecontrol.remoteblaster;

import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.remoteblaster.callback.RemoteStatusCallback;
import com.amazon.tv.devicecontrol.remoteblaster.jobdescriptor.FullSyncJobDescriptor;
import com.amazon.tv.devicecontrol.remoteblaster.jobdescriptor.RemoteBlasterJob;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * FullSyncExecutor controls the execution of possibly multiple consecutive full sync jobs.
 */
class FullSyncExecutor {

    /** Tag used in logs **/
    private static final String TAG = "FullSyncExecutor";
    /** Remote sync job executor **/
    private final ExecutorService remoteSyncExecutor;
    /** TimeOut used to debounce work **/
    private final long debounceTimeoutMillis;
    /** KML callback timeout **/
    private final long callbackTimeoutSeconds;
    /** Remote sync callback executor **/
    private final RemoteSyncCallbackExecutor callbackExecutor;
    /** Full sync synchronized job **/
    private final RemoteBlasterJob<FullSyncJobDescriptor> fullSyncJob;
    /** Metrics reporter **/
    private final IMetricsReporter metricsReporter;
    /** Full sync wait task lock object **/
    private final Object fullSyncWaitTaskLock = new Object();
    /** Last synced remote address **/
    private String lastSyncedRemoteAddress;
    /** Full sync internal waiting task runnable **/
    private Future<?> fullSyncWaitTask;
    /** Full sync task call back latch **/
    private volatile CountDownLatch fullSyncLatch = new CountDownLatch(0);

    /**
     * fullSyncLatch starts with a count of zero, so the first job never waits for a previous sync.
     * Each executed job replaces the latch with a count of one, which stays until notifyFinished.
     */
    public FullSyncExecutor(RemoteBlasterJob<FullSyncJobDescriptor> fullSyncJob,
                            ExecutorService remoteSyncExecutor,
                            long debounceTimeoutMillis,
                            RemoteSyncCallbackExecutor callbackExecutor,
                            long callbackTimeoutSeconds,
                            IMetricsReporter metricsReporter) {
        this.fullSyncJob = fullSyncJob;
        this.remoteSyncExecutor = remoteSyncExecutor;
        this.debounceTimeoutMillis = debounceTimeoutMillis;
        this.callbackExecutor = callbackExecutor;
        this.callbackTimeoutSeconds = callbackTimeoutSeconds;
        this.metricsReporter = metricsReporter;
    }

    /**
     * Submit a full sync job.
     *
     * @param jobDescriptor full sync job descriptor
     */
    void submit(FullSyncJobDescriptor jobDescriptor) {
        Logger.i(TAG, "Submitting new full sync request.");
        // Debounce and resubmit happen under one lock, so concurrent submits cannot both keep a
        // waiting task. Only the most recent descriptor survives to execute.
        synchronized (fullSyncWaitTaskLock) {
            tryToDebounceCurrentFullSyncJob();
            submitNewFullSyncJob(jobDescriptor);
        }
    }

    /**
     * Cancels current full sync waiting job to keep only one full sync.
     * This method is not thread safe! Has to be invoked synchronously on fullSyncWaitTaskLock.
     */
    private void tryToDebounceCurrentFullSyncJob() {
        Future<?> currentFullSyncWaitTask = fullSyncWaitTask;

        if (currentFullSyncWaitTask != null) {
            // cancel(true) interrupts a task that is sleeping in the debounce or awaiting the
            // latch. run() catches the InterruptedException and ends without executing. A task
            // that has already cleared itself is no longer referenced here, so it is never
            // cancelled.
            currentFullSyncWaitTask.cancel(true);
        }
    }

    /**
     * Submits full sync job runnable wrapper.
     * This method is not thread safe! Has to be invoked synchronously on fullSyncWaitTaskLock.
     *
     * @param jobDescriptor full sync job descriptor
     */
    private void submitNewFullSyncJob(FullSyncJobDescriptor jobDescriptor) {
        fullSyncWaitTask = remoteSyncExecutor.submit(new WaitAndExecuteFullSync(jobDescriptor));
    }


    /**
     * @return true if there is job already scheduled or executed
     */
    boolean isActive() {
        // A running full sync holds the latch until it is notified as finished,
        // so the latch has to be checked in addition to the waiting task.
        if (fullSyncLatch.getCount() > 0) {
            // A sync that has executed but not yet been notified as finished counts as active even
            // though no waiting task exists.
            return true;
        }

        synchronized (fullSyncWaitTaskLock) {
            return fullSyncWaitTask != null;
        }
    }

    /**
     * Notify {@link FullSyncExecutor} that previously scheduled full sync job has finished.
     */
    void notifyFinished() {
        Logger.i(TAG, "FULL_SYNC marked as done - unblocking full sync queue");

        // On a latch already at zero this has no effect, so duplicate or late notifications are
        // harmless.
        fullSyncLatch.countDown();
        Logger.d(TAG, "fullSyncLatch = " + fullSyncLatch.getCount());
    }

    /**
     * Inner class responsible for waiting for actual debounce timeout + waiting for callback if
     * needed and final execution of the new request.
     */
    private class WaitAndExecuteFullSync implements Runnable {
        /** Corresponding full sync job descriptor **/
        private final FullSyncJobDescriptor jobDescriptor;

        public WaitAndExecuteFullSync(FullSyncJobDescriptor jobDescriptor) {
            this.jobDescriptor = jobDescriptor;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void run() {
            long startTime = System.nanoTime();

            try {
                // The order matters. Debouncing first lets rapid submits collapse into one.
                // Waiting next keeps syncs from overlapping. Clearing before executing means later
                // submits can no longer cancel this one.
                waitForDebounceTimeToExpire();
                waitForPreviousFullSyncJobToFinish();
                clearCurrentWaitingTask();
                Logger.i(TAG, "Full sync wait task ended.");
                executeFullSyncJob();
            } catch (InterruptedException e) {
                long stopTime = System.nanoTime();
                long finalElapsedTime = stopTime - startTime;
                Logger.i(TAG, "Full sync wait task interrupted after " + TimeUnit.NANOSECONDS
                        .toMillis(finalElapsedTime) + " millis");
            }
        }

        private void waitForDebounceTimeToExpire() throws InterruptedException {
            Thread.sleep(debounceTimeoutMillis);
        }

        private void waitForPreviousFullSyncJobToFinish() throws InterruptedException {
            if (fullSyncLatch.getCount() > 0) {
                Logger.i(TAG, "Waiting for previous full sync to finish.");
            }

            // This returns immediately when the count is zero. Otherwise it blocks for up to
            // callbackTimeoutSeconds.
            boolean jobAwaited = fullSyncLatch.await(callbackTimeoutSeconds, TimeUnit.SECONDS);

            if (!jobAwaited) {
                // timeout expired before previous task finished - emergency path
                synchronized (fullSyncWaitTaskLock) {
                    // After a timeout the stale callback is failed and this job still executes, so
                    // a silent previous sync cannot block the queue forever.
                    handleRottenCallback();
                }
            }
        }

        private void handleRottenCallback() {
            // lastSyncedRemoteAddress belongs to the previously executed job, because
            // executeFullSyncJob sets it only after the wait.
            RemoteStatusCallback removedCallback =
                    callbackExecutor.removeFirstCallback(lastSyncedRemoteAddress,
                            RemoteSyncOperation.FULL_SYNC);

            if (removedCallback != null) {
                removedCallback.onFailed(lastSyncedRemoteAddress,
                        KeyMapDeviceError.REMOTE_UNRESPONSIVE.getErrorNumber());
            } else {
                Logger.wtf(TAG, "Rotten callback doesn't exist.");
            }

            // record the missing KML callback
            metricsReporter.recordCounterMetric(Metrics.RemoteSync.FULL_SYNC_CALLBACK_TIMED_OUT);
            Logger.wtf(TAG, "DCS didn't receive callback from KML for at least "
                    + callbackTimeoutSeconds + " seconds.");
        }

        private void clearCurrentWaitingTask() {
            synchronized (fullSyncWaitTaskLock) {
                fullSyncWaitTask = null;
            }
        }

        private void executeFullSyncJob() {
            // The new latch must be in place before the job runs. Otherwise a finish notification
            // from this job would count down the old latch and leave the next job waiting until
            // the timeout.
            fullSyncLatch = new CountDownLatch(1);
            // This is kept so the timeout path of the next job can fail the callback registered
            // for this remote.
            lastSyncedRemoteAddress = jobDescriptor.getRemoteAddress();
            fullSyncJob.execute(jobDescriptor);
        }
    }
}
