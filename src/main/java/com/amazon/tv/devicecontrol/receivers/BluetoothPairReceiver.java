/*
 * Reacts to Bluetooth bond-state and ACL-connection broadcasts. When a bond changes, it resets
 * full-sync status for an already tracked device that bonds again, asks the connectivity API to
 * recheck connected remotes on any bonded or unbonded state, and tells the battery tracker about
 * an unpairing. When an ACL connection comes in, it notifies the find-my and battery components.
 * All four collaborators are Lazy, so each is resolved on first use inside onReceive and that same
 * instance is reused afterwards.
 */
package com.amazon.tv.devicecontrol.receivers;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.amazon.tv.devicecontrol.connectivity.ConnectivityManagerApi;
import com.amazon.tv.devicecontrol.dart.RemoteBatteryLevelTracker;
import com.amazon.tv.devicecontrol.findmy.FindMyApi;
import com.amazon.tv.devicecontrol.remoteblaster.remotestatus.RemoteStatusTracker;
import com.amazon.tv.devicecontrol.util.Logger;

import dagger.Lazy;

import lombok.NonNull;

public class BluetoothPairReceiver extends BroadcastReceiver {

    private static final String TAG = "BluetoothPairReceiver";

    private final Lazy<ConnectivityManagerApi> connectivityManagerApi;
    private final Lazy<RemoteStatusTracker> remoteStatusTracker;
    private final Lazy<FindMyApi> findMyApi;
    private final Lazy<RemoteBatteryLevelTracker> remoteBatteryLevelTracker;

    public BluetoothPairReceiver(final Lazy<RemoteStatusTracker> remoteStatusTracker,
                                 final Lazy<ConnectivityManagerApi> connectivityManagerApi,
                                 final Lazy<FindMyApi> findMyApi,
                                 final Lazy<RemoteBatteryLevelTracker> remoteBatteryLevelTracker) {
        this.remoteStatusTracker = remoteStatusTracker;
        this.connectivityManagerApi = connectivityManagerApi;
        this.findMyApi = findMyApi;
        this.remoteBatteryLevelTracker = remoteBatteryLevelTracker;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        Logger.i(TAG, "Bluetooth action received:" + intent.getAction());
        final String action = intent.getAction();
        if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
            // The fallback of -1 matches no bond constant, so with the extra absent none of the
            // state branches below act.
            final int newState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);
            // Precondition: the intent carries EXTRA_DEVICE, since getAddress reads the device's
            // address without checking it first.
            final String address = getAddress(intent);
            Logger.i(TAG, "BOND_STATE_CHANGED for device [" + address + "]. New state = " + newState);

            //check if remote has already been paired before
            if (remoteStatusTracker.get().isTracking(address) &&
                    newState == BluetoothDevice.BOND_BONDED) {
                Logger.i(TAG, "Already known remote has been paired again - invalidating its status tracking.");
                // Example: a tracked remote paired again goes through BOND_BONDING and then
                // BOND_BONDED. Only the BONDED broadcast gets here, and the block below then also
                // rechecks connected remotes for the same broadcast.
                remoteStatusTracker.get().setFullSyncStatus(address, true, "");
            }

            // BOND_BONDING is ignored; only the settled bonded and none states trigger a recheck.
            if (BluetoothDevice.BOND_BONDED == newState || BluetoothDevice.BOND_NONE == newState) {
                Logger.i(TAG, "Bluetooth device state changed, check paired remotes");
                connectivityManagerApi.get().checkConnectedRemotes();
                if (BluetoothDevice.BOND_NONE == newState) {
                    // Unpair cleanup runs after the connectivity recheck, so the recheck happens
                    // before the battery tracker drops the device.
                    remoteBatteryLevelTracker.get().onDeviceUnpaired(address);
                }
            }
        } else if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
            final String address = getAddress(intent);
            Logger.i(TAG, "Bluetooth device connected :" + address);

            // Find-my is told first and the battery tracker second; no bond state is checked on
            // this path.
            findMyApi.get().onDeviceConnected(address);
            remoteBatteryLevelTracker.get().onDeviceConnected(address);
        }
    }

    @NonNull
    private String getAddress(final Intent intent) {
        final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        return device.getAddress();
    }
}
