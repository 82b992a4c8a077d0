/*
 * Decorates another remote-status callback so that markStateUpdateFinished is called after the
 * wrapped callback handles a result. Both result-bearing methods forward first and mark
 * afterwards; the no-argument onSuccess and onError only forward and do not mark.
 */
package com.amazon.tv.devicecontrol.remoteblaster.callback;

import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterSync;
import com.amazon.tv.devicecontrol.remoteblaster.remotestatus.RemoteSyncCallbackResult;

public class StateUpdateCallbackWrapper extends RemoteStatusCallback {

    /**
     * Receives every call made on this wrapper.
     */
    private final RemoteStatusCallback stateUpdateCallback;
    private final RemoteBlasterSync remoteBlasterSync;

    public StateUpdateCallbackWrapper(RemoteStatusCallback stateUpdateCallback, RemoteBlasterSync remoteBlasterSync) {
        this.stateUpdateCallback = stateUpdateCallback;
        this.remoteBlasterSync = remoteBlasterSync;
    }

    @Override
    public void onSuccess(RemoteSyncCallbackResult result) {
        stateUpdateCallback.onSuccess(result);
        // Runs after the delegate returns, so code in the delegate still sees the state update as
        // unfinished.
        remoteBlasterSync.markStateUpdateFinished();
    }

    @Override
    public void onSuccess() {
        stateUpdateCallback.onSuccess();
    }

    @Override
    public void onFailed(String remoteAddress, int errorCode) {
        stateUpdateCallback.onFailed(remoteAddress, errorCode);
        // Marked finished on failure as well, so both outcomes end the state update.
        remoteBlasterSync.markStateUpdateFinished();
    }

    @Override
    public void onError(int errorCode) {
        stateUpdateCallback.onError(errorCode);
    }
}
