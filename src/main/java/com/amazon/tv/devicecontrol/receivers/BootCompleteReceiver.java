package com.amazon.tv.devicecontrol.receivers;

import android.app.IntentService;

/**
 * This BroadcastReceiver target the BOOT_COMPLETED action, and trigger the {@link
 * BootCompleteIntentService} to handle this system event.
 */
public class BootCompleteReceiver extends StartIntentServiceBroadcastReceiver {

    /**
     * Tells the base receiver which IntentService handles BOOT_COMPLETED.
     */
    @Override
    protected Class<? extends IntentService> getIntentServiceClass() {
        return BootCompleteIntentService.class;
    }
}
