/*
 * Broadcast receiver for remote requests carrying an address and a request string. A remote
 * flagged as dirty in the status tracker gets a full sync whatever it asked for. Otherwise a
 * full_sync request starts a full sync, and a state_switch request updates the active-activity
 * table on that remote. Its four collaborators are package-visible fields filled by dependency
 * injection when the receiver is constructed.
 */
package com.amazon.tv.devicecontrol.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterSync;
import com.amazon.tv.devicecontrol.remoteblaster.remotestatus.RemoteStatusTracker;
import com.amazon.tv.devicecontrol.singleremote.ActiveActivityChangeTracker;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.RemoteBlasterUtils;

/**
 * Intent receiver that receives the {@value #BT_CONNECTOR_REQUEST_INTENT}
 */
public class RemoteBlasterRequestReceiver extends BroadcastReceiver {

  private static final String TAG = "RemoteBlasterRequestReceiver";

  public static final String BT_CONNECTOR_REQUEST_INTENT =
      "com.amazon.device.bluetoothkeymap.action.KEYMAP_SYNC_REQUEST";

  RemoteBlasterSync remoteBlasterSync;
  ActivityManager activityManager;
  ActiveActivityChangeTracker activeActivityChangeTracker;
  RemoteStatusTracker remoteStatusTracker;

  /**
   * Android creates the receiver through this no-argument constructor, so the fields are filled
   * here rather than through constructor parameters; they stay null if injection does not set
   * them.
   */
  public RemoteBlasterRequestReceiver() {
    DependencyInitializer.current().inject(this);
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    Logger.i(TAG, "Request from remote received!");
    String macAddress = intent.getStringExtra("address");
    String request = intent.getStringExtra("request");

    // Without an address extra nothing is synced and only the final log line runs.
    if (macAddress != null) {
      remoteBlasterSync.setMacAddress(macAddress);
      // The dirty check comes first and takes precedence over the request; its full sync passes
      // false as the last argument, whereas an explicit full_sync request passes true.
      if (remoteStatusTracker.isDirty(macAddress)) {
        Logger.i(
            TAG, "Remote [" + macAddress + "] is flagged as dirty - scheduling FULL_SYNC");
        remoteBlasterSync.performFullSync(
            activityManager.getAllActivities(),
            RemoteBlasterUtils.getDefaultFullSyncCallback(),
            false);
      } else if (request != null) {
        if ("full_sync".equals(request)) {
          remoteBlasterSync.performFullSync(
              activityManager.getAllActivities(),
              RemoteBlasterUtils.getDefaultFullSyncCallback(),
              true);
        } else if ("state_switch".equals(request)) {
          activeActivityChangeTracker.updateTableOnRemote(
              macAddress, null, RemoteBlasterUtils.getDefaultStateUpdateCallback());
        }
      }
    }
    // Logged for every broadcast, including ones with a missing address or request, which show as
    // null.
    Logger.i(TAG, String.format("Device: %s Request: %s", macAddress, request));
  }
}
