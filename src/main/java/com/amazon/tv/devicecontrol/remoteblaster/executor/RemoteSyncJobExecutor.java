/*
 * Debounces and serializes remote sync jobs. Each submit cancels any task still waiting and
 * schedules a new one on the executor service, so only the last of a quick burst of submits runs.
 * The scheduled task sleeps for the debounce time, then waits on a latch until notifyFinished
 * reports the previous job done or the callback timeout passes. It then clears itself from the
 * waiting slot, arms a fresh latch of one and runs the job. On timeout, the pending callback for
 * the last synced remote is failed as unresponsive and a metric is recorded. A lock guards the
 * waiting slot, and the volatile latch is shared across submitting, task and notifying threads.
 */
package com.amazon.tv.devicecontrol.remoteblaster.executor;

import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.remoteblaster.KeyMapDeviceError;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteSyncCallbackExecutor;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteSyncOperation;
import com.amazon.tv.devicecontrol.remoteblaster.callback.RemoteStatusCallback;
import com.amazon.tv.devicecontrol.remoteblaster.jobdescriptor.RemoteBlasterJob;
import com.amazon.tv.devicecontrol.remoteblaster.jobdescriptor.RemoteBlasterJobDescriptor;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public abstract class RemoteSyncJobExecutor<T extends RemoteBlasterJobDescriptor> {
    private static final String TAG = "RemoteSyncJobExecutor";

    protected final ExecutorService remoteSyncExecutor;
    private final RemoteSyncCallbackExecutor callbackExecutor;
    private final IMetricsReporter metricsReporter;
    private final RemoteBlasterJob<T> remoteSyncJob;
    private final long debounceTimeoutMillis;
    private final long callbackTimeoutSeconds;
    private final RemoteSyncOperation remoteSyncOperation;

    /**
     * Guards remoteSyncWaitTask; handleRottenCallback also runs under it so callback removal does
     * not overlap a submit.
     */
    private final Object remoteSyncWaitTaskLock = new Object();
    /**
     * The task still debouncing or waiting on the latch; null when none was submitted or once the
     * task has moved on to run its job.
     */
    private Future<?> remoteSyncWaitTask;
    /**
     * Starts at zero so the first task does not block, becomes one when a job starts, and reaches
     * zero on notifyFinished; volatile so every thread sees the replaced latch.
     */
    protected volatile CountDownLatch remoteSyncLatch = new CountDownLatch(0);
    /**
     * Address of the most recently started job, used to find its callback if that job never
     * reports back.
     */
    protected String lastSyncedRemoteAddress;

    public RemoteSyncJobExecutor(ExecutorService remoteSyncExecutor, RemoteSyncCallbackExecutor callbackExecutor,
                                 IMetricsReporter metricsReporter, RemoteBlasterJob<T> remoteSyncJob,
                                 long debounceTimeoutMillis, long callbackTimeoutSeconds,
                                 RemoteSyncOperation remoteSyncOperation) {
        this.remoteSyncExecutor = remoteSyncExecutor;
        this.callbackExecutor = callbackExecutor;
        this.metricsReporter = metricsReporter;
        this.remoteSyncJob = remoteSyncJob;
        this.debounceTimeoutMillis = debounceTimeoutMillis;
        this.callbackTimeoutSeconds = callbackTimeoutSeconds;
        this.remoteSyncOperation = remoteSyncOperation;
    }

    public void submit(T parameters) {
        remoteSyncLog("Submitting new request.");
        // Cancel and replace happen under one lock; otherwise two concurrent submits could each
        // miss the other's task and leave both scheduled.
        synchronized (remoteSyncWaitTaskLock) {
            tryToDebounceCurrentRemoteSyncJob();
            submitNewRemoteSyncJob(parameters);
        }
    }

    private void tryToDebounceCurrentRemoteSyncJob() {
        //cancel the waiting job - this is the debounce mechanism
        if (remoteSyncWaitTask != null) { //we'll replace this one
            // With cancel(true), a task sleeping or awaiting the latch is interrupted and ends in
            // its InterruptedException branch; a task not yet started never runs.
            remoteSyncWaitTask.cancel(true);
        }
    }

    private class WaitAndExecuteRemoteSync implements Runnable {
        private final T jobDescriptor;

        public WaitAndExecuteRemoteSync(T jobDescriptor) {
            this.jobDescriptor = jobDescriptor;
        }

        @Override
        public void run() {
            long start = System.nanoTime();
            try {
                waitForDebounceTimeToExpire(); //debounce new incoming requests
                waitForPreviousRemoteSyncJobToFinish(); //wait for the previous job to be marked finished
                // After this point a new submit finds the slot empty and no longer cancels this
                // task; the new task instead queues behind this job through the latch.
                clearCurrentWaitingTask(); //this task can be replaced starting here
                remoteSyncLog("wait task ended.");
                executeRemoteSyncJob();
            } catch (InterruptedException e) {
                long end = System.nanoTime();
                long millis = TimeUnit.NANOSECONDS.toMillis(end - start);
                remoteSyncLog("wait task interrupted after " + millis + " millis");
                // Restores the interrupt flag that the caught exception cleared, so the executor
                // thread can still see the cancellation.
                Thread.currentThread().interrupt();
            }
        }

        private void waitForPreviousRemoteSyncJobToFinish() throws InterruptedException {
            if (remoteSyncLatch.getCount() > 0) {
                remoteSyncLog("Waiting for previous job to finish.");
            }
            // Returns at once when the count is zero. If the previous job never calls
            // notifyFinished, then with callbackTimeoutSeconds of 30 this returns false after 30
            // seconds, the stale callback is failed, and this job still goes on to run.
            boolean timedOut = !remoteSyncLatch.await(callbackTimeoutSeconds, TimeUnit.SECONDS);
            if (timedOut) { //timed out waiting for callback - if we reach here the call has become rotten
                synchronized (remoteSyncWaitTaskLock) {
                    handleRottenCallback();
                }
            }
        }

        private void clearCurrentWaitingTask() {
            synchronized (remoteSyncWaitTaskLock) {
                remoteSyncWaitTask = null;
            }
        }

        private void executeRemoteSyncJob() {
            // The latch is armed before execute, so a notifyFinished triggered by this job counts
            // down this latch and not a stale one.
            remoteSyncLatch = new CountDownLatch(1);
            lastSyncedRemoteAddress = jobDescriptor.getRemoteAddress();
            remoteSyncJob.execute(jobDescriptor);
        }
    }

    private void submitNewRemoteSyncJob(T jobDescriptor) {
        remoteSyncWaitTask = remoteSyncExecutor.submit(new WaitAndExecuteRemoteSync(jobDescriptor));
    }

    private void waitForDebounceTimeToExpire() throws InterruptedException {
        Thread.sleep(debounceTimeoutMillis);
    }

    private void handleRottenCallback() {
        // Removes the callback registered for this remote and operation; null means nothing was
        // pending to fail.
        RemoteStatusCallback removedCallback = callbackExecutor.removeFirstCallback(lastSyncedRemoteAddress,
                remoteSyncOperation);
        if (removedCallback != null) {
            removedCallback.onFailed(lastSyncedRemoteAddress, KeyMapDeviceError.REMOTE_UNRESPONSIVE.getErrorNumber());
        } else {
            Logger.wtf(TAG, remoteSyncOperation.name() + ": Rotten callback doesn't exist.");
        }

        if (remoteSyncOperation == RemoteSyncOperation.FULL_SYNC) {
            metricsReporter.recordCounterMetric(Metrics.RemoteSync.FULL_SYNC_CALLBACK_TIMED_OUT);
        } else {
            metricsReporter.recordCounterMetric(Metrics.RemoteSync.STATE_UPDATE_CALLBACK_TIMED_OUT);
        }

        Logger.wtf(TAG, "DCS didn't receive callback for " + remoteSyncOperation.name() + " from KML for at least " +
                callbackTimeoutSeconds + " seconds.");
    }

    private void remoteSyncLog(String message) {
        Logger.i(TAG, remoteSyncOperation.name() + ": " + message);
    }

    /**
     * True while a started job has not been marked finished or while a task is still debouncing or
     * waiting.
     */
    public boolean isActive() {
        return remoteSyncLatch.getCount() > 0 || hasWaitingTask();
    }

    public boolean hasWaitingTask() {
        synchronized (remoteSyncWaitTaskLock) {
            return remoteSyncWaitTask != null;
        }
    }

    public void notifyFinished() {
        remoteSyncLog("marked as done - unblocking queue");
        // Counting down a latch already at zero has no effect, so extra notifications are
        // harmless.
        remoteSyncLatch.countDown();
        Logger.d(TAG, "remoteSyncLatch = " + remoteSyncLatch.getCount());
    }
}
