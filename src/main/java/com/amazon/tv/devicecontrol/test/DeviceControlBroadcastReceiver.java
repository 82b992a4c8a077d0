/*
 * Receives a broadcast, logs its action and starts DeviceControlTestService with the same extras
 * under a fixed action string, so the service handles the test data under its own action.
 */
package com.amazon.tv.devicecontrol.test;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.amazon.tv.devicecontrol.util.Logger;

public class DeviceControlBroadcastReceiver extends BroadcastReceiver {

    private static final String SCREEN_STATE_ACTION = "com.amazon.tv.devicecontrol.TEST_CLU";

    private static final String TAG = "DeviceControlBroadcastReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {

        //TODO: verify that intent received is correct and contains necessary data
        Logger.i(TAG, intent.getAction());

        Intent service = new Intent(context, DeviceControlTestService.class);
        service.setAction(SCREEN_STATE_ACTION);
        // replaceExtras copies the whole incoming bundle; a broadcast with no extras produces a
        // service intent with none.
        service.replaceExtras(intent.getExtras());
        context.startService(service);
    }
}
