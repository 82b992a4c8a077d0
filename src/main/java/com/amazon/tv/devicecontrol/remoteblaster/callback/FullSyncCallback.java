/*
 * Handles the result of a full sync on one remote. On success it first records the full-sync
 * status and footprint in the shared tracker and calls markFullSyncFinished on the sync module.
 * Unless the sync was skipped, it then sends a state-switch table update to the same remote, and
 * the subclass's no-argument onSuccess or onError runs only once that update reports back. On
 * failure it records a false status with no footprint, marks the sync finished and reports the
 * error code.
 */
package com.amazon.tv.devicecontrol.remoteblaster.callback;

import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterSync;
import com.amazon.tv.devicecontrol.remoteblaster.remotestatus.RemoteSyncCallbackResult;
import com.amazon.tv.devicecontrol.singleremote.ActiveActivityChangeTracker;
import com.amazon.tv.devicecontrol.util.Logger;

import javax.inject.Inject;

public abstract class FullSyncCallback extends RemoteStatusCallback {
    private static final String TAG = "FullSyncCallback";

    @Inject
    RemoteBlasterSync remoteBlasterSync;
    @Inject
    ActiveActivityChangeTracker activeActivityChangeTracker;

    public FullSyncCallback() {
        // Injection must finish here, before any callback method runs, because onSuccess and
        // onFailed use both injected fields and the inherited tracker without null checks.
        DependencyInitializer.current().inject(this);
    }

    @Override
    public void onSuccess(RemoteSyncCallbackResult result) {
        // The tracker and the finished marker are updated before any subclass callback runs, so
        // code reacting to the callback sees the full sync already recorded.
        remoteStatusTracker.setFullSyncStatus(result.getRemoteAddress(), true, result.getRemotePayloadFootprint().getFullSyncFootprint());
        remoteBlasterSync.markFullSyncFinished();
        Logger.i(TAG, "FULL_SYNC completed successfully on remote [" + result.getRemoteAddress() + "]");

        if (!result.isSyncSkipped()) {
            // Update table asynchronously and delay calling onSuccess() until the state update command is
            // executed
            Logger.i(TAG, "Delaying FULL_SYNC callback and initiating STATE_SWITCH");
            // The nested callback turns the state-switch result into the outer result: a failed
            // state switch reaches FullSyncCallback.onError even though the tracker already holds
            // a successful full sync.
            activeActivityChangeTracker.updateTableOnRemote(
                    result.getRemoteAddress(),
                    result.getNextStateUpdateTableId(),
                    new StateUpdateCallback() {
                        @Override
                        public void onSuccess() {
                            Logger.i(TAG, "Successfully executed STATE_SWITCH after FULL_SYNC. Invoking delayed FULL_SYNC callback.");
                            FullSyncCallback.this.onSuccess();
                        }

                        @Override
                        public void onError(int error) {
                            Logger.e(TAG, "Failed to execute STATE_SWITCH after FULL_SYNC. Invoking delayed FULL_SYNC callback.");
                            FullSyncCallback.this.onError(error);
                        }
                    });
        } else {
            // A skipped sync sends no table update and reports success right away.
            onSuccess();
        }
    }

    @Override
    public void onFailed(String remoteAddress, int errorCode) {
        // A failed sync has no footprint, so null is stored alongside the false status.
        remoteStatusTracker.setFullSyncStatus(remoteAddress, false, null);
        remoteBlasterSync.markFullSyncFinished();
        onError(errorCode);
        Logger.e(TAG, "FULL_SYNC failed on remote [" + remoteAddress + "] with error code (" + errorCode + ")");
    }
}
