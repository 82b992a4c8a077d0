/*
 * Forwards a switch input broadcast to DirectiveService. The received data uri is copied onto a
 * new service intent with the SWITCH_INPUT action, but only when that uri has a providerId query
 * parameter.
 */
package com.amazon.tv.devicecontrol.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.amazon.tv.devicecontrol.csmintegration.DirectiveService;
import com.amazon.tv.devicecontrol.util.Logger;

/**
 * Receives switch input requests and, when the intent uri carries a providerId,
 * passes the uri on to DirectiveService which handles the directive.
 */
public class SwitchInputReceiver extends BroadcastReceiver {
    private static final String TAG = "SwitchInputReceiver";
    public static final String ACTION = "SWITCH_INPUT";

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.d(TAG, "Received switch input event");
        // The checks short-circuit from left to right, so getData is never called on a null
        // intent. An intent with no data, or whose uri has no providerId parameter, is logged and
        // dropped.
        if (intent == null || intent.getData() == null || intent.getData().getQueryParameter
                                                                   ("providerId") == null) {
            Logger.w(TAG, "We received non valid intent");
        } else {

            startDeviceControlService(context, intent);

        }
    }

    /**
     * Only the uri and the action reach the service; extras and flags of the received intent are
     * not copied over.
     */
    private void startDeviceControlService(Context context, Intent intent) {
        Intent dcsIntent = new Intent(context, DirectiveService.class);
        dcsIntent.setData(intent.getData());
        dcsIntent.setAction(ACTION);
        context.startService(dcsIntent);
    }

}
