/*
 * Receiver whose handling comes from StartIntentServiceBroadcastReceiver; this subclass only names
 * the target service and supplies the matching intent filter.
 */
package com.amazon.tv.devicecontrol.receivers;

import android.app.IntentService;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Hands screen on and off to {@link ScreenOnIntentService}, which posts them on the feed bus. The
 * platform delivers these only to receivers registered at runtime, with {@link #getFilter()}.
 */
public class ScreenOnReceiver extends StartIntentServiceBroadcastReceiver {

    /**
     * Returns a new filter on each call, matching both ACTION_SCREEN_ON and ACTION_SCREEN_OFF, for
     * use at registration.
     */
    public static IntentFilter getFilter() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        return filter;
    }

    @Override
    protected Class<? extends IntentService> getIntentServiceClass() {
        return ScreenOnIntentService.class;
    }
}
