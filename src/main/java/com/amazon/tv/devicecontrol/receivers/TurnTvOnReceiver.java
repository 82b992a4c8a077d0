/*
 * Relays the TURN_TV_ON broadcast by starting DeviceControlApiService with that same action.
 * Broadcasts with any other action, or with none, are ignored.
 */
package com.amazon.tv.devicecontrol.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.amazon.tv.devicecontrol.api.DeviceControlApiService;
import com.amazon.tv.devicecontrol.util.Logger;

/**
 * Receives the turn TV on broadcast and starts the device control api
 * service with the same action.
 */
public class TurnTvOnReceiver extends BroadcastReceiver {
    private static final String TAG = "TurnTvOnReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The expected action is split across two literals that join to the same string set on the
        // service intent below. The two must stay identical, or broadcasts would be accepted and
        // forwarded under different actions.
        if (intent != null && intent.getAction() != null && ("amazon.intent.action" +
                ".TURN_TV_ON").equals(intent.getAction())) {
            Intent dcsIntent = new Intent(context, DeviceControlApiService.class);
            dcsIntent.setAction("amazon.intent.action.TURN_TV_ON");
            context.startService(dcsIntent);

            Logger.i(TAG, "DCS " + intent.getAction() + " received, DCS started with " +
                            "action " +
                            "com" +
                            ".amazon.tv.devicecontrol.ACTION_ACTIVATE");
        }
    }
}
