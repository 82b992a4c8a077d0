/*
 * Retry callback for a state switch on one remote. It fixes the activity id, remote address and
 * forceSendCustomId flag when it is created, and passes the same values to every retry. Before
 * each retry it marks the previous state update finished, because on the retry path the base does
 * not call the inner callback. That inner callback is a StateUpdateCallbackWrapper, which would
 * otherwise do the marking. Counting attempts, applying the retry policy and reporting metrics
 * happen in the base class.
 */
package com.amazon.tv.devicecontrol.remoteblaster.callback.retry;

import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterSync;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteSyncOperation;
import com.amazon.tv.devicecontrol.remoteblaster.callback.RemoteStatusCallback;
import com.amazon.tv.devicecontrol.remoteblaster.retrypolicy.RemoteSyncRetryPolicyProvider;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Callback that retries state update on failure.
 */
public class RetryStateUpdateOnFailureCallback extends RetrySyncOnFailureCallback {

    private static final String TAG = "RetryStateUpdateOnFailureCallback";

    /**
     * Stays the same across retries, so a retry resends this id even if the active activity has
     * changed since.
     */
    private final String currentActivityId;
    private final String remoteAddress;
    /**
     * Passed through to every resend unchanged.
     */
    private final boolean forceSendCustomId;

    public RetryStateUpdateOnFailureCallback(RemoteBlasterSync remoteBlasterSync,
                                             RemoteSyncRetryPolicyProvider retryPolicyProvider,
                                             String currentActivityId,
                                             String remoteAddress,
                                             RemoteStatusCallback innerCallback,
                                             ScheduledExecutorService retryExecutor,
                                             boolean forceSendCustomId) {
        super(remoteBlasterSync, innerCallback, retryPolicyProvider, retryExecutor);
        this.currentActivityId = currentActivityId;
        this.remoteAddress = remoteAddress;
        this.forceSendCustomId = forceSendCustomId;
    }

    @Override
    protected RemoteSyncOperation getRemoteOperation() {
        return RemoteSyncOperation.STATE_UPDATE;
    }

    @Override
    protected void onRetryAction(RemoteBlasterSync remoteBlasterSync, RemoteStatusCallback retryOnFailureCallback) {
        // The base skips the inner callback whenever it retries, so the finished mark for the
        // failed attempt has to be made here, before the next attempt begins.
        remoteBlasterSync.markStateUpdateFinished();
        Logger.i(TAG, "Retrying STATE_SWITCH");
        // This object is passed as the callback again, so the result of the resend goes back to
        // the base's retry logic.
        remoteBlasterSync.sendCurrentTableIdWithoutRetry(
                currentActivityId, remoteAddress, retryOnFailureCallback, forceSendCustomId, true);
    }
}
