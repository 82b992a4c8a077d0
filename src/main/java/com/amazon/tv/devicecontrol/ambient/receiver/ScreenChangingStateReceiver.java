/*
 * Routes one broadcast action to ScreenChangingStateIntentService through the shared start-service
 * receiver base. filter() supplies the matching IntentFilter for registration.
 */
package com.amazon.tv.devicecontrol.ambient.receiver;

import android.app.IntentService;
import android.content.IntentFilter;

import com.amazon.tv.devicecontrol.receivers.StartIntentServiceBroadcastReceiver;

public class ScreenChangingStateReceiver extends StartIntentServiceBroadcastReceiver {

    @Override
    protected Class<? extends IntentService> getIntentServiceClass() {
        return ScreenChangingStateIntentService.class;
    }

    public static IntentFilter filter() {
        IntentFilter intentFilter = new IntentFilter();
        // Only this action is matched; a filter built from this method sees no other broadcasts.
        intentFilter.addAction("com.amazon.tv.ftvambient.ScreenChangingState");
        return intentFilter;
    }
}
