/*
 * FTVE HDMI wrapper that drops every outgoing CEC message after a log line. All other behaviour
 * comes from FtveHdmiServiceManagerWrapper.
 */
package com.amazon.tv.devicecontrol.cecagent;

import android.util.Log;

import com.amazon.android.service.hdmi.AmazonHdmiServiceManager;

public class CecDisabledFtveHdmiServiceManagerWrapper extends FtveHdmiServiceManagerWrapper {
    private static final String TAG = "OZ-DCSCEC:NoCecHdmiSer";

    public CecDisabledFtveHdmiServiceManagerWrapper(AmazonHdmiServiceManager tvMan) {
        super(tvMan);
    }

    @Override
    public void sendCecMessage(int destAddress, byte[] cecMessage) {
        Log.i(TAG, "ignore sendCecMessage on FTVE");
    }
}
