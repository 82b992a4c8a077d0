/*
 * Handles started service requests, checks that the extras carry an "intentHandlerMessenger"
 * parcelable, and relaunches DirectiveService with the same extras under the CAPABILITY_API
 * action.
 */
package com.amazon.tv.devicecontrol.api;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.amazon.tv.devicecontrol.csmintegration.DirectiveService;
import com.amazon.tv.devicecontrol.util.Logger;

/**
 * Capability API service which delegates incoming intents to the directive service
 */
public class CapabilityApiService extends Service {

    private static final String TAG = "CapabilityApiService";
    public static final String ACTION = "CAPABILITY_API";

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service works only through
        // startService.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.i(TAG, "Received an intent for Capability API ");
        // Validation runs before any forwarding. An intent without extras or without the messenger
        // throws IllegalArgumentException out of onStartCommand, and DirectiveService is not
        // started.
        validateIntent(intent);
        Context context = getApplicationContext();
        Intent serviceLauncherIntent = new Intent(context, DirectiveService.class);
        serviceLauncherIntent.putExtras(intent.getExtras());
        serviceLauncherIntent.setAction(ACTION);
        context.startService(serviceLauncherIntent);

        return START_NOT_STICKY;
    }

    public void validateIntent(Intent intent) {
        if (intent.getExtras() == null
                || intent.getExtras().getParcelable("intentHandlerMessenger") == null) {
            throw new IllegalArgumentException("Received invalid intent.");
        }
    }

}
