/*
 * Retry callback for an instant blast. When the base class decides to retry, it sends the same
 * command list again with the same refreshToggleBit value, and this object is the callback for
 * each attempt. Unlike the full-sync and state-update retries, it makes no call to mark the
 * operation finished before sending again.
 */
package com.amazon.tv.devicecontrol.remoteblaster.callback.retry;

import com.amazon.tv.devicecontrol.remoteblaster.LuckyLCommand;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterSync;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteSyncOperation;
import com.amazon.tv.devicecontrol.remoteblaster.callback.RemoteStatusCallback;
import com.amazon.tv.devicecontrol.remoteblaster.retrypolicy.RemoteSyncRetryPolicyProvider;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Callback that retries performInstantBlastWithoutRetry on failure.
 */
public class RetryInstantBlastOnFailureCallback extends RetrySyncOnFailureCallback {

    /**
     * The same commands are sent on every attempt.
     */
    private final List<LuckyLCommand> commandList;
    /**
     * Passed to each retry unchanged, so every retry uses the value from the first call.
     */
    private final boolean refreshToggleBit;

    public RetryInstantBlastOnFailureCallback(RemoteBlasterSync remoteBlasterSync,
                                              RemoteSyncRetryPolicyProvider retryPolicyProvider,
                                              List<LuckyLCommand> commandList,
                                              boolean refreshToggleBit,
                                              RemoteStatusCallback innerCallback,
                                              ScheduledExecutorService retryExecutor) {
        super(remoteBlasterSync, innerCallback, retryPolicyProvider, retryExecutor);
        this.commandList = commandList;
        this.refreshToggleBit = refreshToggleBit;
    }

    @Override
    protected RemoteSyncOperation getRemoteOperation() {
        return RemoteSyncOperation.INSTANT_BLAST;
    }

    @Override
    protected void onRetryAction(RemoteBlasterSync remoteBlasterSync, RemoteStatusCallback retryOnFailureCallback) {
        // This object is passed as the callback, so a failed retry goes back to the base's
        // onFailed and counts toward the retry limit.
        remoteBlasterSync.performInstantBlastWithoutRetry(commandList, retryOnFailureCallback, refreshToggleBit, false);
    }
}
