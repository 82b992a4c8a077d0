/*
 * Broadcast receiver whose only job is to name AmazonInputsService as the IntentService class its
 * base class asks for.
 */
package com.amazon.tv.devicecontrol.receivers;

import android.app.IntentService;

public class AmazonInputsReceiver extends StartIntentServiceBroadcastReceiver {

    @Override
    protected Class<? extends IntentService> getIntentServiceClass() {
        return AmazonInputsService.class;
    }
}
