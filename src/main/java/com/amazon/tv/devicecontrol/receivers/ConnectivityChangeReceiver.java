/*
 * Broadcast receiver that turns each received intent into a FeedEvent on the internal bus. It
 * registers for nothing itself: whoever registers it decides which actions arrive, and the action
 * string becomes the event key unchanged.
 */
package com.amazon.tv.devicecontrol.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.util.Logger;

/**
 * Posts each connectivity change on the bus, keyed by the broadcast's action.
 */
public class ConnectivityChangeReceiver extends BroadcastReceiver {

    private static final String TAG = "ConnectivityChangeReceiver";

    private final IBus internalBus;

    public ConnectivityChangeReceiver(IBus internalBus) {
        this.internalBus = internalBus;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or action is dropped without logging, so the bus never sees an event with
        // a null key.
        if (intent == null || intent.getAction() == null) {
            return;
        }
        Logger.i(TAG, "DCS received " + intent.getAction());
        FeedEvent event = new FeedEvent();
        event.setKey(intent.getAction());
        internalBus.post(event);
    }
}
