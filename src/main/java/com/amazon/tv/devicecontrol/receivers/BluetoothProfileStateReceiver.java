/*
 * Keeps the stored A2DP and hearing-aid connection flags in step with the Bluetooth stack.
 * Whenever either flag flips, it invalidates every remote's status and starts a full
 * remote-blaster sync of all activities. Two inputs feed it: profile-proxy callbacks, requested in
 * the constructor, that read the adapter's current state once each proxy is up, and
 * connection-state broadcasts handled in onReceive. Both paths end in updateA2dp or
 * updateHearingAid, which compare against PreferencesStorage so that a repeated state causes no
 * sync. The static helpers use device features to decide whether the receiver applies and which
 * actions its filter holds.
 */
package com.amazon.tv.devicecontrol.receivers;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterSync;
import com.amazon.tv.devicecontrol.remoteblaster.remotestatus.RemoteStatusTracker;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.RemoteBlasterUtils;
import com.amazon.tv.oz.metrics.IMetricsReporter;

public class BluetoothProfileStateReceiver extends BroadcastReceiver implements BluetoothProfile.ServiceListener {

    private static final String TAG = "BluetoothProfileReceiver";

    private final BluetoothAdapter bluetoothAdapter;
    private final ActivityManager activityManager;
    private final PreferencesStorage preferencesStorage;
    private final RemoteBlasterSync remoteBlasterSync;
    private final RemoteStatusTracker remoteStatusTracker;
    private final IMetricsReporter metricsReporter;

    /**
     * Written from the proxy callback and read in onReceive; volatile makes the write visible
     * across threads. Nothing resets it, since onServiceDisconnected does nothing.
     */
    private volatile boolean hearingAidProxyIsConnected;

    BluetoothProfileStateReceiver(final ActivityManager activityManager,
                                  final PreferencesStorage preferencesStorage,
                                  final RemoteBlasterSync remoteBlasterSync,
                                  final RemoteStatusTracker remoteStatusTracker,
                                  final BluetoothAdapter bluetoothAdapter,
                                  final IMetricsReporter metricsReporter,
                                  final Context context) {
        this.activityManager = activityManager;
        this.preferencesStorage = preferencesStorage;
        this.remoteBlasterSync = remoteBlasterSync;
        this.remoteStatusTracker = remoteStatusTracker;
        this.bluetoothAdapter = bluetoothAdapter;
        this.metricsReporter = metricsReporter;

        // Proxy requests complete asynchronously, and onServiceConnected fires later for each
        // profile, so the starting state is not known when the constructor returns.
        this.bluetoothAdapter.getProfileProxy(context, this, BluetoothProfile.A2DP);
        this.bluetoothAdapter.getProfileProxy(context, this, BluetoothProfile.HEARING_AID);
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // A broadcast without an action cannot be matched to a profile, so it is dropped before
        // any extras are read.
        if (intent == null || intent.getAction() == null) {
            Logger.w(TAG, "invalid intent");
            return;
        }

        // With the extra missing, -1 makes both connected and disconnected false, so the update
        // methods change nothing. A transitional state such as STATE_CONNECTING has the same
        // effect.
        final int newState = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);
        final boolean connected = newState == BluetoothProfile.STATE_CONNECTED;
        final boolean disconnected = newState == BluetoothProfile.STATE_DISCONNECTED;
        if (BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())) {
            updateA2dp(connected, disconnected);
        } else if ("android.bluetooth.hearingaid.profile.action.CONNECTION_STATE_CHANGED".equals(intent.getAction())) {
            // Once the proxy is up, a single hearing-aid disconnect does not clear the flag by
            // itself; the profile-wide state is read again instead. Example: two aids are paired
            // and one drops, the profile is still STATE_CONNECTED, so the flag stays true. Before
            // the proxy connects, the else branch clears the flag directly.
            if (disconnected && hearingAidProxyIsConnected) {
                Logger.i(TAG, "HearingAid is disconnected. Check if all HA devices are disconnected.");
                updateBluetoothProfileState(BluetoothProfile.HEARING_AID);
            } else {
                updateHearingAid(connected, disconnected);
            }
        }
    }

    @Override
    public void onServiceConnected(final int profileId, final BluetoothProfile proxy) {
        // The proxy object is not kept; only the adapter-wide state for profileId is read.
        updateBluetoothProfileState(profileId);
    }

    /**
     * Stored flags and hearingAidProxyIsConnected keep their last values when a proxy goes away.
     */
    @Override
    public void onServiceDisconnected(final int profileId) {
    }

    private void updateBluetoothProfileState(final int profileId) {
        // Every state other than connected counts as disconnected here, so STATE_CONNECTING clears
        // a flag on this path, unlike in onReceive.
        final boolean connected = bluetoothAdapter.getProfileConnectionState(profileId) == BluetoothProfile.STATE_CONNECTED;
        if (profileId == BluetoothProfile.A2DP) {
            Logger.i(TAG, "A2dp profile proxy connected, connected: " + connected);
            updateA2dp(connected, !connected);
        } else if (profileId == BluetoothProfile.HEARING_AID) {
            // From here on, hearing-aid disconnect broadcasts are checked against the profile-wide
            // state.
            hearingAidProxyIsConnected = true;
            Logger.i(TAG, "HearingAid profile proxy connected, connected: " + connected);
            updateHearingAid(connected, !connected);
        }
    }

    private void updateA2dp(final boolean connected, final boolean disconnected) {
        // No caller passes connected and disconnected both true, so each call flips at most one
        // state and triggers at most one sync.
        if (connected && !preferencesStorage.isA2dpConnected()) {
            setA2dpConnected(true);
            syncRemote();
        }
        if (disconnected && preferencesStorage.isA2dpConnected()) {
            setA2dpConnected(false);
            syncRemote();
        }
    }

    private void updateHearingAid(final boolean connected, final boolean disconnected) {
        // Same compare-then-flip rule as for A2DP, so a state that repeats does not trigger a sync
        // again.
        if (connected && !preferencesStorage.isHearingAidConnected()) {
            setHearingAidConnected(true);
            syncRemote();
        }
        if (disconnected && preferencesStorage.isHearingAidConnected()) {
            setHearingAidConnected(false);
            syncRemote();
        }
    }

    private void setA2dpConnected(final boolean connected) {
        // The flag is saved first, because later update calls compare against this stored value.
        preferencesStorage.setA2dpConnected(connected);
        metricsReporter.recordCounterMetric(connected ? Metrics.Bluetooth.A2DP_CONNECTED : Metrics.Bluetooth.A2DP_DISCONNECTED);
        Logger.i(TAG, "Bluetooth A2DP profile " + (connected ? "connected" : "disconnected"));
    }

    private void setHearingAidConnected(boolean connected) {
        // The saved value is what updateHearingAid compares against on its next call.
        preferencesStorage.setHearingAidConnected(connected);
        metricsReporter.recordCounterMetric(connected ? Metrics.Bluetooth.HEARING_AID_CONNECTED : Metrics.Bluetooth.HEARING_AID_DISCONNECTED);
        Logger.i(TAG, "Bluetooth HearingAid profile " + (connected ? "connected" : "disconnected"));
    }

    private void syncRemote() {
        // Status is invalidated for every tracked remote before the full sync, so the sync starts
        // from invalidated status for all of them.
        remoteStatusTracker.invalidateAll();
        remoteBlasterSync.performFullSync(activityManager.getAllActivities(), RemoteBlasterUtils.getDefaultFullSyncCallback(), false);
    }

    /**
     * True when either volume-control feature is supported; for example, A2DP false and hearing
     * aid true gives true.
     */
    public static boolean isAvrcpSupported(final FireTvDeviceFeaturesInfo fireTvDeviceFeaturesInfo) {
        final boolean a2dpCompatible = fireTvDeviceFeaturesInfo.isAvrcpVolumeControlSupported();
        final boolean hearingAidCompatible = fireTvDeviceFeaturesInfo.isHearingAidVolumeControlSupported();
        Logger.i(TAG, "A2dpSupported: " + a2dpCompatible + ", HearingAid supported: " + hearingAidCompatible);
        return a2dpCompatible || hearingAidCompatible;
    }

    /**
     * The filter ends up with no actions exactly when isAvrcpSupported would return false. Each
     * action added here matches one branch in onReceive.
     */
    public static IntentFilter getAvrcpIntentFilter(final FireTvDeviceFeaturesInfo fireTvDeviceFeaturesInfo) {
        final IntentFilter intentFilter = new IntentFilter();
        if (fireTvDeviceFeaturesInfo.isAvrcpVolumeControlSupported()) {
            intentFilter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
        }
        if (fireTvDeviceFeaturesInfo.isHearingAidVolumeControlSupported()) {
            intentFilter.addAction("android.bluetooth.hearingaid.profile.action.CONNECTION_STATE_CHANGED");
        }
        return intentFilter;
    }
}
