/*
 * Records whether an instant blast succeeded on a remote in the shared tracker, then forwards to
 * the subclass's no-argument onSuccess or onError.
 */
package com.amazon.tv.devicecontrol.remoteblaster.callback;

import com.amazon.tv.devicecontrol.remoteblaster.remotestatus.RemoteSyncCallbackResult;
import com.amazon.tv.devicecontrol.util.Logger;

public abstract class InstantBlastCallback extends RemoteStatusCallback {
    private static final String TAG = "InstantBlastCallback";

    public InstantBlastCallback() {
        super();
    }

    @Override
    public void onSuccess(RemoteSyncCallbackResult result) {
        Logger.i(TAG, "INSTANT_BLAST completed successfully on remote [" + result.getRemoteAddress() + "]");
        // The status is stored before onSuccess runs, so the subclass sees the updated tracker.
        remoteStatusTracker.setInstantBlastStatus(result.getRemoteAddress(), true);
        onSuccess();
    }

    @Override
    public void onFailed(String remoteAddress, int errorCode) {
        Logger.i(TAG, "INSTANT_BLAST failed on remote [" + remoteAddress + "] with error code (" + errorCode + ")");
        remoteStatusTracker.setInstantBlastStatus(remoteAddress, false);
        // Only the error code reaches the subclass; the remote address is used just for the
        // tracker and the log.
        onError(errorCode);
    }
}
