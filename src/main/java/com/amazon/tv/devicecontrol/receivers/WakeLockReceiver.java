/*
 * Turns wake lock acquire and release broadcasts into FeedEvents on the provider feed bus taken
 * from the current dependency graph. Each accepted event carries the action as its key, plus the
 * owner pid, owner uid and wake lock tag read from the intent extras. Broadcasts are dropped
 * before anything is posted if they have another action, have no owner uid, or have an owner uid
 * equal to this app's own.
 */
package com.amazon.tv.devicecontrol.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.util.Logger;

/**
 * Receives wake lock acquire/release broadcasts and posts them on the feed bus.
 */
public class WakeLockReceiver extends BroadcastReceiver {
    private static final String TAG = "WakeLockReceiver";

    public static final String WAKELOCK_ACQUIRED = "amazon.intent.action.WAKELOCK_ACQUIRED";
    public static final String WAKELOCK_RELEASED = "amazon.intent.action.WAKELOCK_RELEASED";
    public static final String OWNER_UID_KEY = "ownerUid";
    public static final String OWNER_PID_KEY = "ownerPid";
    public static final String TAG_KEY = "wlTag";
    public static final String INVALID_TAG = "???";
    /**
     * Zero is also the default when the uid extra is absent, so a missing uid and a reported uid
     * of 0 are rejected alike.
     */
    public static final int INVALID_UID = 0;
    public static final int INVALID_PID = 0;   // we should never get pid of 0 - PID 0 is reserved for swapper

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (WAKELOCK_ACQUIRED.equals(action) || WAKELOCK_RELEASED.equals(action)) {
            // A missing pid extra falls back to INVALID_PID. Only the uid is checked, so an event
            // can still be posted with pid 0.
            int ownerPid = intent.getIntExtra(OWNER_PID_KEY, INVALID_PID);
            int ownerUid = intent.getIntExtra(OWNER_UID_KEY, INVALID_UID);
            // Detect if an invalid intent is received
            if (ownerUid == INVALID_UID) {
                Logger.e(TAG, "invalid wake lock intent received: '"
                        + action + "'; extras: " + String.valueOf(intent.getExtras()));
                return;
            }
            // Ignore wake locks from our own process
            int selfUid = getSelfUId();
            // Example: if this app runs as uid 10050, a broadcast with ownerUid 10050 is logged
            // and dropped, while one with ownerUid 10051 goes on to the bus.
            if (ownerUid == selfUid) {
                Logger.i(TAG, "Ignoring WLs from own process: "
                        + action + "'; extras: " + intent.getExtras().toString());
                return;
            }
            // Trigger feed bus event
            postWakeLockFeedEvent(action, ownerPid, ownerUid, getWakelockTagFromIntent(intent));
        }

    }

    private String getWakelockTagFromIntent(Intent intent) {
        String tag = intent.getStringExtra(TAG_KEY);
        // A missing tag becomes INVALID_TAG rather than null, so every posted event has a tag
        // string.
        return tag == null ? INVALID_TAG : tag;
    }

    private int getSelfUId() {
        return android.os.Process.myUid();
    }

    private void postWakeLockFeedEvent(String key, int ownerPid, int ownerUid, String tag) {
        FeedEvent feedEvent = new FeedEvent();
        feedEvent.setKey(key);
        feedEvent.setOwnerPid(ownerPid);
        feedEvent.setOwnerUidKey(ownerUid);
        feedEvent.setTagKey(tag);
        Logger.v(TAG, "Posting wakelock event on feed bus: "
                + "[key]: " + feedEvent.getKey()
                + " [uid]: " + ownerUid
                + " [pid]: " + ownerPid
                + " [tag]: " + tag);

        DependencyInitializer.current().getProviderFeedBus().post(feedEvent);
    }
}
