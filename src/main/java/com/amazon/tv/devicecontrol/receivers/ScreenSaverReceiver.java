/*
 * Translates the system's dreaming started and stopped broadcasts into feed bus events keyed by
 * this class's SCREENSAVER_STARTED and SCREENSAVER_STOPPED strings. Other actions and null intents
 * post nothing. The bus is looked up from DependencyInitializer.current() on each post rather than
 * stored, so no injection step is needed before onReceive.
 */
package com.amazon.tv.devicecontrol.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.util.Logger;

public class ScreenSaverReceiver extends BroadcastReceiver {
    public static final String SCREENSAVER_STARTED = "com.amazon.tv.devicecontrol.receivers.ScreenSaverReceiver.SCREENSAVER_STARTED";
    public static final String SCREENSAVER_STOPPED = "com.amazon.tv.devicecontrol.receivers.ScreenSaverReceiver.SCREENSAVER_STOPPED";
    private static final String TAG = "ScreenSaverReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            if (Intent.ACTION_DREAMING_STARTED.equals(intent.getAction())) {
                postFeedEvent(SCREENSAVER_STARTED);
            } else if (Intent.ACTION_DREAMING_STOPPED.equals(intent.getAction())) {
                postFeedEvent(SCREENSAVER_STOPPED);
            }
        }
    }

    private void postFeedEvent(String action) {
        FeedEvent event = new FeedEvent();
        event.setKey(action);
        Logger.d("ScreenSaverReceiver", "Posting feed event '" + action + "'");
        getFeedBus().post(event);
    }

    /**
     * Looked up per event, so the receiver holds no bus reference and always posts to the bus of
     * the current graph.
     */
    private IBus getFeedBus() {
        return DependencyInitializer.current().getProviderFeedBus();
    }
}
