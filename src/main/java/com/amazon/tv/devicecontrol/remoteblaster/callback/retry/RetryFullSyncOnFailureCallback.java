/*
 * Retry callback for a full sync. It tells the base class that the operation is FULL_SYNC and,
 * when the base decides to retry, sends the same activities again with this object as the
 * callback. The base counts attempts and passes results on to the inner callback.
 */
package com.amazon.tv.devicecontrol.remoteblaster.callback.retry;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterSync;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteSyncOperation;
import com.amazon.tv.devicecontrol.remoteblaster.callback.RemoteStatusCallback;
import com.amazon.tv.devicecontrol.remoteblaster.retrypolicy.RemoteSyncRetryPolicyProvider;

import java.util.Collection;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Callback that retries FULL_SYNC on failure.
 */
public class RetryFullSyncOnFailureCallback extends RetrySyncOnFailureCallback {
    /**
     * The same activities are sent on every retry.
     */
    private final Collection<Activity> activities;

    public RetryFullSyncOnFailureCallback(RemoteBlasterSync remoteBlasterSync,
                                          RemoteSyncRetryPolicyProvider retryPolicyProvider,
                                          Collection<Activity> activities,
                                          RemoteStatusCallback innerCallback,
                                          ScheduledExecutorService retryExecutor) {
        super(remoteBlasterSync, innerCallback, retryPolicyProvider, retryExecutor);
        this.activities = activities;
    }

    @Override
    protected RemoteSyncOperation getRemoteOperation() {
        return RemoteSyncOperation.FULL_SYNC;
    }

    @Override
    protected void onRetryAction(RemoteBlasterSync remoteBlasterSync, RemoteStatusCallback retryOnFailureCallback) {
        // On a retried failure the base does not call the inner callback's onFailed, so
        // FullSyncCallback never runs markFullSyncFinished for the failed attempt; it is called
        // here instead, before the next attempt starts.
        remoteBlasterSync.markFullSyncFinished();
        remoteBlasterSync.performFullSyncWithoutRetry(activities, true, retryOnFailureCallback);
    }
}
