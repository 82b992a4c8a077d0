/*
 * Schedules a Live TV sync job for the prefecture named in a channel-scan-complete broadcast. The
 * receiver is registered at runtime through register, with a filter for that one action, and must
 * be removed with unregister on the same context.
 */
package com.amazon.tv.devicecontrol.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.amazon.tv.devicecontrol.lineups.LiveTvSyncJobScheduler;
import com.amazon.tv.devicecontrol.util.Logger;

/**
 * This receiver receives scan prefecture and schedules a Live TV Sync job for that prefecture
 */
public class ChannelScanCompleteReceiver extends BroadcastReceiver {
    private static final String TAG = "ChannelScanCompletedReceiver";
    private static final String SCAN_PREFECTURE_NAME = "scan_prefecture_name";

    static final String ACTION_CHANNEL_SCAN_COMPLETE = "com.amazon.tv.livetv.action.CHANNEL_SCAN_COMPLETE";

    private LiveTvSyncJobScheduler liveTvSyncJobScheduler;

    public ChannelScanCompleteReceiver(LiveTvSyncJobScheduler liveTvSyncJobScheduler) {
        this.liveTvSyncJobScheduler = liveTvSyncJobScheduler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action is not compared with ACTION_CHANNEL_SCAN_COMPLETE here; the registered filter
        // is what limits delivery to that action.
        if (intent != null && intent.getAction() != null) {
            // getStringExtra returns null when the extra is absent, and that null is passed to
            // schedule unchanged.
            String prefecture = intent.getStringExtra(SCAN_PREFECTURE_NAME);
            Logger.i(TAG, "Channel Scan intent received. Scheduling Live TV Sync job for prefecture: " + prefecture);

            liveTvSyncJobScheduler.schedule(prefecture);
        }
    }

    public void register(Context context) {
        Logger.i(TAG, "register AccountRegistrationReceiver");

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_CHANNEL_SCAN_COMPLETE);
        context.registerReceiver(this, intentFilter);
    }

    /**
     * Android throws IllegalArgumentException if this instance is not currently registered on that
     * context.
     */
    public void unregister(Context context) {
        context.unregisterReceiver(this);
    }

}
