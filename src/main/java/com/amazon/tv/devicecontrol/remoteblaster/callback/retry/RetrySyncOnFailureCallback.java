package com.amazon.tv.devicecontrol.remoteblaster.callback.retry;

import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.remoteblaster.KeyMapDeviceError;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterSync;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteSyncOperation;
import com.amazon.tv.devicecontrol.remoteblaster.callback.RemoteStatusCallback;
import com.amazon.tv.devicecontrol.remoteblaster.remotestatus.RemoteSyncCallbackResult;
import com.amazon.tv.devicecontrol.remoteblaster.retrypolicy.RemoteSyncRetryPolicy;
import com.amazon.tv.devicecontrol.remoteblaster.retrypolicy.RemoteSyncRetryPolicyProvider;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Callback that retries syncing on the RemoteBlasterSync module when it fails. This callback retries
 * only the current failed operation and not any subsequent actions like the updateTable operation
 * after a full sync for example.
 */
public abstract class RetrySyncOnFailureCallback extends RemoteStatusCallback {

    private static final String TAG = "RetrySyncOnFailureCallback";

    private final RemoteBlasterSync remoteBlasterSync;
    private final RemoteStatusCallback innerCallback;
    private final RemoteSyncRetryPolicyProvider retryPolicyProvider;
    private final ScheduledExecutorService retryExecutor;

    /**
     * One Runnable is reused for every attempt. It passes this callback, so each retry's result
     * comes back here and currentRetry keeps counting.
     */
    private final Runnable retryTask = new Runnable() {
        @Override
        public void run() {
            onRetryAction(remoteBlasterSync, RetrySyncOnFailureCallback.this);
        }
    };

    /**
     * Counts the retries already scheduled and is never reset, so one instance serves one
     * operation from the first attempt to the final result.
     */
    private int currentRetry = 0;

    /**
     * Constructor for the callback, takes in the retry module which is used to retry operations, a inner callback
     * which is invoked on success or failure of the retries, a retry policy provider which defines how long before
     * the next retry, and the maximum number of retries, and the retry executor which is the thread pool executing
     * the retries.
     * @param remoteBlasterSync Module that is used for syncing.
     * @param innerCallback Callback that is invoked on success or failure.
     * @param retryPolicyProvider Object that provides the policy that is used for retrying.
     * @param retryExecutor Executor that runs the retries in the thread pool.
     */
    public RetrySyncOnFailureCallback(RemoteBlasterSync remoteBlasterSync,
                                      RemoteStatusCallback innerCallback,
                                      RemoteSyncRetryPolicyProvider retryPolicyProvider,
                                      ScheduledExecutorService retryExecutor) {
        this.remoteBlasterSync = remoteBlasterSync;
        this.innerCallback = innerCallback;
        this.retryPolicyProvider = retryPolicyProvider;
        this.retryExecutor = retryExecutor;
    }

    /**
     * Get the remote operation that this callback is retrying.
     * @return RemoteSyncOperation
     */
    protected abstract RemoteSyncOperation getRemoteOperation();

    /**
     * Method that sends a command to the remote and is retried each time the operation fails.
     * @param remoteBlasterSync Instance of the RemoteBlasterSync that is used for performing the operation.
     * @param innerCallback Callback that receives the result of this attempt.
     */
    protected abstract void onRetryAction(RemoteBlasterSync remoteBlasterSync,
                                          RemoteStatusCallback innerCallback);

    @Override
    public void onSuccess(RemoteSyncCallbackResult result) {
        // currentRetry is 0 when the first attempt succeeds. The same count goes into the metric
        // after the inner callback has run.
        Logger.i(TAG, getRemoteOperationTag() + " succeeded after " + currentRetry + " retries.");
        if (innerCallback != null) {
            innerCallback.onSuccess(result);
        }
        recordSucceededMetric();
    }

    @Override
    public void onSuccess() {
        // Results are forwarded through onSuccess(RemoteSyncCallbackResult)
    }

    @Override
    public void onError(int errorCode) {
        // Failures are handled in onFailed
    }

    @Override
    public final void onFailed(String remoteAddress, int errorCode) {
        KeyMapDeviceError errorReason = KeyMapDeviceError.fromErrorNumber(errorCode);
        Logger.i(TAG, getRemoteOperationTag() + " failed with reason: " + errorReason.getReason());
        RemoteSyncRetryPolicy retryPolicy = retryPolicyProvider.getPolicy(errorReason);
        // The limit comes from the policy for this failure's reason, but currentRetry counts
        // retries for all reasons. Example: after 2 retries, a failure whose policy allows 2 gives
        // up at once, since 2 is not below 2. A policy of 0 gives up on the first error.
        if (currentRetry < retryPolicy.getMaxNumOfRetries()) {
            // Try again
            currentRetry++;
            Logger.i(TAG, "Retrying " + getRemoteOperationTag());
            // The delay also depends on the reason. Nothing is passed on to the inner callback
            // while a retry is pending.
            retryExecutor.schedule(retryTask, retryPolicy.getDelayMillis(), TimeUnit.MILLISECONDS);
        } else {
            Logger.i(TAG, getRemoteOperationTag() + " failed after " + currentRetry + " retries.");
            // With a null inner callback, the final result reaches only logs and metrics.
            if (innerCallback != null) {
                innerCallback.onFailed(remoteAddress, errorCode);
            }
            recordFailedMetric(errorReason);
        }
    }

    private String getRemoteOperationTag() {
        return getRemoteOperation().getDescription().toUpperCase();
    }

    private void recordSucceededMetric() {
        getMetricsReporter().recordCounterMetric(
                Metrics.RemoteSync.getRemoteSyncSucceededMetric(getRemoteOperation(), currentRetry));
    }

    private void recordFailedMetric(KeyMapDeviceError errorReason) {
        getMetricsReporter().recordCounterMetric(
                Metrics.RemoteSync.getRemoteSyncFailedMetric(getRemoteOperation(), currentRetry, errorReason));
    }

    /**
     * The reporter is looked up on every record rather than held.
     */
    private static IMetricsReporter getMetricsReporter() {
        return DependencyInitializer.current().getMetricsReporter();
    }
}
