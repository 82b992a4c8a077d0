/*
 * Keeps remote volume mapping in step with the Bluetooth A2DP connection. A broadcast path handles
 * live connection-state changes. An A2dpServiceListener, registered in the constructor through
 * getProfileProxy, reconciles the stored flag once the A2DP proxy connects. Both paths write the
 * stored A2DP flag as the inverse of the requested mapping state and then run a full remote
 * blaster sync over all activities. The broadcast path acts on every disconnected or connected
 * event. The listener acts only when the live state and the stored flag disagree.
 */
package com.amazon.tv.devicecontrol.receivers;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterSync;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.RemoteBlasterUtils;

public class BluetoothA2dpReceiver extends BroadcastReceiver {
    private static final String TAG = "BluetoothA2dpReceiver";
    private final ActivityManager activityManager;
    private final PreferencesStorage preferencesStorage;
    private final RemoteBlasterSync remoteBlasterSync;
    private final BluetoothAdapter bluetoothAdapter;

    BluetoothA2dpReceiver(final ActivityManager activityManager,
                          final PreferencesStorage preferencesStorage,
                          final RemoteBlasterSync remoteBlasterSync,
                          final BluetoothAdapter bluetoothAdapter,
                          final A2dpServiceListener listener,
                          final Context context) {
        this.activityManager = activityManager;
        this.preferencesStorage = preferencesStorage;
        this.remoteBlasterSync = remoteBlasterSync;
        this.bluetoothAdapter = bluetoothAdapter;
        // Requesting the proxy here means the listener's onServiceConnected runs asynchronously
        // after construction, not during it.
        this.bluetoothAdapter.getProfileProxy(context, listener, BluetoothProfile.A2DP);
    }

    /**
     * An enable value of true means A2DP is not connected, so the flag stores !enable. The full
     * sync runs even when the stored flag already held that value.
     */
    void enableRemoteVolumeMapping(final boolean enable) {
        preferencesStorage.setA2dpConnected(!enable);
        remoteBlasterSync.performFullSync(activityManager.getAllActivities(),
                RemoteBlasterUtils.getDefaultFullSyncCallback(), false);
        Logger.i(TAG, "Remote volume mapping " + (enable ? "enabled" : "disabled"));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing intent or action is ignored instead of throwing.
        if (intent == null || intent.getAction() == null) {
            return;
        }

        if (intent.getAction().equals(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED)) {
            // A missing extra defaults to -1, which matches no case. Intermediate states such as
            // connecting also fall through and change nothing.
            final int currentState = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);
            switch (currentState) {
                case BluetoothA2dp.STATE_DISCONNECTED:
                    enableRemoteVolumeMapping(true);
                    break;
                case BluetoothA2dp.STATE_CONNECTED:
                    enableRemoteVolumeMapping(false);
                    break;
            }
        }
    }

    /**
     * Carries its own copies of the dependencies because it is built separately and passed into
     * the receiver's constructor.
     */
    public static class A2dpServiceListener implements BluetoothProfile.ServiceListener {
        private final ActivityManager activityManager;
        private final PreferencesStorage preferencesStorage;
        private final RemoteBlasterSync remoteBlasterSync;
        private final BluetoothAdapter bluetoothAdapter;

        A2dpServiceListener(final ActivityManager activityManager,
                            final PreferencesStorage preferencesStorage,
                            final RemoteBlasterSync remoteBlasterSync,
                            final BluetoothAdapter bluetoothAdapter) {
            this.activityManager = activityManager;
            this.preferencesStorage = preferencesStorage;
            this.remoteBlasterSync = remoteBlasterSync;
            this.bluetoothAdapter = bluetoothAdapter;
        }

        private void enableRemoteVolumeMapping(final boolean enable) {
            preferencesStorage.setA2dpConnected(!enable);
            remoteBlasterSync.performFullSync(activityManager.getAllActivities(),
                    RemoteBlasterUtils.getDefaultFullSyncCallback(), false);
            Logger.i(TAG, "Remote volume mapping " + (enable ? "enabled" : "disabled"));
        }

        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            if (profile == BluetoothProfile.A2DP) {
                final boolean bluetoothA2dpConnected;
                // Reads the adapter-wide connection state for the A2DP profile, not the state of
                // one device.
                bluetoothA2dpConnected = (bluetoothAdapter.getProfileConnectionState(profile)
                        == BluetoothA2dp.STATE_CONNECTED);
                // For example, if the stored flag is false and A2DP is now connected, mapping is
                // disabled and the flag becomes true. When the flag and the live state agree,
                // neither branch runs and no sync happens.
                if (bluetoothA2dpConnected && !preferencesStorage.isA2dpConnected()) {
                    enableRemoteVolumeMapping(false);
                }
                if (!bluetoothA2dpConnected && preferencesStorage.isA2dpConnected()) {
                    enableRemoteVolumeMapping(true);
                }
            }
        }

        /**
         * Losing the proxy leaves the stored flag and the mapping unchanged.
         */
        @Override
        public void onServiceDisconnected(int profile) {
        }


    }
}
