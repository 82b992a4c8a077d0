package com.amazon.tv.devicecontrol.receivers;

import android.app.IntentService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.amazon.tv.devicecontrol.util.Logger;

/**
 * Generic receiver that just starts provided intent service class,
 * with received action and extras
 * Implementers can provide different actions in manifest, with same receivers,
 * and then based on action, it will just start intent service
 */
public abstract class StartIntentServiceBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = "StartIntentServiceBR";

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Broadcasts without an action are dropped, because the action is all that tells the
        // service what to do.
        if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();
            Class<? extends IntentService> intentServiceClass = getIntentServiceClass();
            Logger.i(TAG, "start service: " + intentServiceClass.getSimpleName()
                            + ", for action:" + action);
            // The target component always comes from getIntentServiceClass, never from the
            // received broadcast.
            Intent intentToStart = new Intent(context, intentServiceClass);
            intentToStart.setAction(action);
            // All extras of the received intent are copied onto the new intent.
            intentToStart.putExtras(intent);
            context.startService(intentToStart);
        }
    }

    /**
     * Must not return null; the result is dereferenced for logging before the service is started.
     */
    protected abstract Class<? extends IntentService> getIntentServiceClass();

}
