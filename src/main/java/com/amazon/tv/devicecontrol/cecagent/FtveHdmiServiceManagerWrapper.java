/*
 * Passes HDMI calls to the base wrapper, except one-touch play, which is logged and dropped, and
 * EDID reads, which return an empty array.
 */
package com.amazon.tv.devicecontrol.cecagent;

import android.util.Log;

import com.amazon.android.service.hdmi.AmazonHdmiServiceManager;

public class FtveHdmiServiceManagerWrapper extends HdmiServiceManagerWrapper {

    private static final String TAG = "OZ-DCSCEC:FtveHdmiServ";

    public FtveHdmiServiceManagerWrapper(AmazonHdmiServiceManager hdmiServiceManager) {
        super(hdmiServiceManager);
    }

    @Override
    public void sendOneTouchPlay() {
        Log.i(TAG, "ignore sendOneTouchPlay on FTVE");
    }

    /**
     * An empty array is shorter than one EDID block, so EdidParser rejects it as invalid.
     */
    @Override
    public byte[] getRawEdid() {
        Log.i(TAG, "return empty raw EDID on FTVE");
        return new byte[0];
    }
}
