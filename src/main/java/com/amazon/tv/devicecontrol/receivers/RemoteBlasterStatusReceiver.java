/*
 * Turns remote-update status broadcasts into callbacks on registered listeners. onReceive reads
 * the status, address and reason extras, replaces any missing one with an empty string, logs them,
 * and converts the reason into a KeyMapDeviceError before dispatching. Only the statuses
 * update_success and update_failed reach listeners; any other value, including a missing status,
 * is logged and then dropped. Listeners live in a copy-on-write list shared by registration and
 * dispatch.
 */
package com.amazon.tv.devicecontrol.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.amazon.tv.devicecontrol.remoteblaster.KeyMapDeviceError;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RemoteBlasterStatusReceiver extends BroadcastReceiver {
    private static final String TAG = "RemoteBlasterStatusReceiver";
    /**
     * Iteration works on a snapshot, so a listener may register or unregister during a callback
     * without a ConcurrentModificationException; such changes take effect from the next broadcast.
     */
    private final List<RemoteUpdateStatusListener> remoteUpdateStatusListeners = new CopyOnWriteArrayList<>();

    public interface RemoteUpdateStatusListener {
        void onRemoteUpdateFailed(String str, KeyMapDeviceError keyMapDeviceError);

        void onRemoteUpdateSuccess(String str);
    }

    /**
     * Duplicates are not filtered: a listener added twice is called twice per update, and each
     * unregister call removes one occurrence.
     */
    public void registerStatusListener(RemoteUpdateStatusListener listener) {
        this.remoteUpdateStatusListeners.add(listener);
    }

    public void unregisterStatusListener(RemoteUpdateStatusListener listener) {
        this.remoteUpdateStatusListeners.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String status = intent.getStringExtra("status");
        String deviceId = intent.getStringExtra("address");
        String reason = intent.getStringExtra("reason");
        if (status == null) {
            status = "";
        }
        if (deviceId == null) {
            deviceId = "";
        }
        if (reason == null) {
            reason = "";
        }
        Logger.d("RemoteBlasterStatusReceiver", String.format("Device: %s Status: %s Reason: %s", new Object[]{deviceId, status, reason}));
        // The reason is converted before the status is checked; on success the resulting error is
        // not passed to listeners.
        notifyStatusUpdate(deviceId, status, KeyMapDeviceError.fromErrorReason(reason));
    }

    private void notifyStatusUpdate(String deviceId, String status, KeyMapDeviceError error) {
        if (status.equals("update_success")) {
            notifyUpdateSuccess(deviceId);
        } else if (status.equals("update_failed")) {
            notifyUpdateFailed(deviceId, error);
        }
    }

    private void notifyUpdateSuccess(String deviceId) {
        for (RemoteUpdateStatusListener listener : this.remoteUpdateStatusListeners) {
            listener.onRemoteUpdateSuccess(deviceId);
        }
    }

    private void notifyUpdateFailed(String deviceId, KeyMapDeviceError error) {
        for (RemoteUpdateStatusListener listener : this.remoteUpdateStatusListeners) {
            listener.onRemoteUpdateFailed(deviceId, error);
        }
    }
}
