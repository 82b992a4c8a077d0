/*
 * Reacts to home-button and activation broadcasts. Home presses and explicit activation requests
 * are translated into DeviceControlApiService actions, and the service is started with that
 * action. Home presses and ZTS trigger broadcasts also notify the registered home-button
 * callbacks. A single home press therefore does both things.
 */
package com.amazon.tv.devicecontrol.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.amazon.tv.devicecontrol.api.DeviceControlApiService;
import com.amazon.tv.devicecontrol.managers.HomeButtonPressCallbackManager;
import com.amazon.tv.devicecontrol.util.Logger;

public class HomePressReceiver extends BroadcastReceiver {
    private static final String TAG = "HomePressReceiver";
    private final HomeButtonPressCallbackManager homeButtonPressCallbackManager;

    public HomePressReceiver(HomeButtonPressCallbackManager homeButtonPressCallbackManager) {
        this.homeButtonPressCallbackManager = homeButtonPressCallbackManager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }

        // For actions it does not map, getAction returns the empty string, which matches neither
        // check, so no service is started.
        String action = getAction(intent.getAction());
        if ("com.amazon.tv.devicecontrol.ACTION_ACTIVATE".equals(action)
                || "com.amazon.tv.devicecontrol.ACTION_ACTIVATE_FIX_FLOW".equals(action)) {
            Intent activateIntent = new Intent(context, DeviceControlApiService.class);
            activateIntent.setAction(action);
            context.startService(activateIntent);
            Logger.i(TAG, "DCS " + intent.getAction() + " received, DCS started with action " + action);
        }

        // Passes the original broadcast action, not the translated one, so the check sees
        // HOME_PRESSED rather than ACTION_ACTIVATE.
        notifyHomeButtonPress(intent.getAction());
    }

    private void notifyHomeButtonPress(String intentAction) {
        if ("amazon.intent.action.HOME_PRESSED".equals(intentAction)
                || "com.amazon.tv.devicecontrol.TRIGGER_ZTS".equals(intentAction)) {
            homeButtonPressCallbackManager.notifyCallbacks();
        }
    }

    /**
     * Mapping examples: HOME_PRESSED becomes ACTION_ACTIVATE, ACTION_EXPLICIT_ACTIVATE becomes
     * ACTION_ACTIVATE_FIX_FLOW, and TRIGGER_ZTS or any other action becomes the empty string.
     */
    private String getAction(final String intentAction) {
        if ("amazon.intent.action.HOME_PRESSED".equals(intentAction)) {
            return "com.amazon.tv.devicecontrol.ACTION_ACTIVATE";
        } else if ("com.amazon.tv.action.ACTION_EXPLICIT_ACTIVATE".equals(intentAction)) {
            return "com.amazon.tv.devicecontrol.ACTION_ACTIVATE_FIX_FLOW";
        }

        return "";
    }
}
