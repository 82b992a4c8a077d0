/*
 * Retry callback for a custom sync. The base class RetrySyncOnFailureCallback decides after each
 * failure whether to retry, using the policy for the error, and schedules the retry; this class
 * supplies the operation kind and the action that sends the sync again. The same code set and
 * button mapping are kept for every attempt, and each attempt reports back to this callback, so
 * the retry counter carries over between attempts.
 */
package com.amazon.tv.devicecontrol.remoteblaster.callback.retry;

import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterSync;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteSyncOperation;
import com.amazon.tv.devicecontrol.remoteblaster.callback.RemoteStatusCallback;
import com.amazon.tv.devicecontrol.remoteblaster.retrypolicy.RemoteSyncRetryPolicyProvider;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Callback that retries a custom sync on failure.
 */
public class RetryCustomSyncOnFailureCallback extends RetrySyncOnFailureCallback {

    /**
     * Stored so every retry sends exactly the same payload as the first attempt.
     */
    private final Dtos.IrCodeSet codeSet;
    private final List<Dtos.RemoteButtonFunction> buttonMapping;

    public RetryCustomSyncOnFailureCallback(RemoteBlasterSync remoteBlasterSync,
                                            RemoteSyncRetryPolicyProvider retryPolicyProvider,
                                            Dtos.IrCodeSet codeSet,
                                            List<Dtos.RemoteButtonFunction> buttonMapping,
                                            RemoteStatusCallback innerCallback,
                                            ScheduledExecutorService retryExecutor) {
        // The superclass expects the inner callback before the retry policy provider, a different
        // order from this constructor.
        super(remoteBlasterSync, innerCallback, retryPolicyProvider, retryExecutor);
        this.codeSet = codeSet;
        this.buttonMapping = buttonMapping;
    }

    @Override
    protected RemoteSyncOperation getRemoteOperation() {
        // Used by the base for log tags and for success or failure metrics.
        return RemoteSyncOperation.CUSTOM_SYNC;
    }

    @Override
    protected void onRetryAction(RemoteBlasterSync remoteBlasterSync,
                                 RemoteStatusCallback retryOnFailureCallback) {
        // The retry is sent without its own retry wrapping; the callback passed here is this
        // object, so the next failure returns to the base's onFailed.
        remoteBlasterSync.performCustomSyncWithoutRetry(codeSet, buttonMapping, retryOnFailureCallback);
    }
}
