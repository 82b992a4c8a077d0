/*
 * Records the outcome of a state switch on a remote. On success it marks the state update as done,
 * and unless the sync was skipped it also stores the last active activity id for that remote, then
 * calls the no-argument onSuccess. On failure it stores a false status and reports the error code.
 */
package com.amazon.tv.devicecontrol.remoteblaster.callback;

import com.amazon.tv.devicecontrol.remoteblaster.remotestatus.RemoteSyncCallbackResult;
import com.amazon.tv.devicecontrol.util.Logger;

public abstract class StateUpdateCallback extends RemoteStatusCallback {
    private static final String TAG = "StateUpdateCallback";

    public StateUpdateCallback() {
        super();
    }

    @Override
    public void onSuccess(RemoteSyncCallbackResult result) {
        remoteStatusTracker.setStateUpdateStatus(result.getRemoteAddress(), true);

        // A skipped sync still counts as a successful state update, but the stored active activity
        // id stays unchanged.
        if (!result.isSyncSkipped()) {
            Logger.i(TAG, "Updating active activity id on remote [" + result.getRemoteAddress() + "] to: "
                        + result.getLastActiveActivityId());
            remoteStatusTracker.updateActiveActivityId(result.getRemoteAddress(), result.getLastActiveActivityId());

            Logger.i(TAG, "STATE_SWITCH completed successfully on remote [" + result.getRemoteAddress() + "]");
        }

        onSuccess();
    }

    @Override
    public void onFailed(String remoteAddress, int errorCode) {
        remoteStatusTracker.setStateUpdateStatus(remoteAddress, false);
        // The subclass is notified before the failure is logged.
        onError(errorCode);
        Logger.i(TAG, "STATE_SWITCH failed on remote [" + remoteAddress + "] with error code (" + errorCode + ")");
    }
}
