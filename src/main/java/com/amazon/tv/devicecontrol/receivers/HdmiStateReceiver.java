/*
 * Defines the HDCP and hot-plug action names that HdmiStateIntentService checks, and names that
 * service as the one the base receiver class starts.
 */
package com.amazon.tv.devicecontrol.receivers;

import android.app.IntentService;

public class HdmiStateReceiver extends StartIntentServiceBroadcastReceiver {
    public static final String HDCP_ACTION = "amazon.intent.action.HDCP_STATE_CHANGED";
    public static final String HPD_ACTION = "android.intent.action.HDMI_PLUGGED";

    @Override
    protected Class<? extends IntentService> getIntentServiceClass() {
        return HdmiStateIntentService.class;
    }
}
