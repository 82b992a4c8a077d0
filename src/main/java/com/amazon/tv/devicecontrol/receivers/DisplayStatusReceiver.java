/*
 * Turns the system screen-off broadcast into a FeedEvent with the key SCREEN_OFF and posts it on
 * the injected feed bus. register adds a runtime filter for that single action and unregister
 * removes it, since screen-off is delivered only to receivers registered at runtime.
 */
package com.amazon.tv.devicecontrol.receivers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.util.Logger;

import javax.inject.Inject;

/**
 * This receiver send events to other components when Display is off.
 *
 */
public class DisplayStatusReceiver extends ContextAwareReceiver {
    private static final String TAG = "DisplayStatusReceiver";

    public static final String SCREEN_OFF_ACTION = "android.intent.action.SCREEN_OFF";

    /**
     * Needs to be set before a screen-off broadcast can arrive, since onReceive posts to it
     * without a null check.
     */
    @Inject
    IBus feedBus;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (intent == null) {
            Logger.e(TAG, "Received null intent");
            return;
        }

        Logger.v(TAG, "Received intent: " + intent.toString());

        // Any other action that reaches this receiver is ignored.
        if (SCREEN_OFF_ACTION.equals(intent.getAction())) {
            FeedEvent event = new FeedEvent();
            event.setKey("SCREEN_OFF");
            feedBus.post(event);
        }
    }

    @Override
    public void register(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SCREEN_OFF_ACTION);
        context.registerReceiver(this, intentFilter);
    }

    @Override
    public void unregister(Context context) {
        context.unregisterReceiver(this);
    }
}
