/*
 * Logs every API callback together with a caller-supplied label, so a test run can trace which
 * command reported what; it keeps no result state of its own.
 */
package com.amazon.tv.devicecontrol.test;

import com.amazon.tv.devicecontrol.commands.ApiCallback;
import com.amazon.tv.devicecontrol.util.Logger;

public class TestApiCallback implements ApiCallback {

    private static final String TAG = "TestApiCallback";

    private String logTag;

    public TestApiCallback(String logTag) {
        this.logTag = logTag;
    }

    @Override
    public void onSuccess() {
        Logger.i(TAG, logTag + ": onSuccess");
    }

    @Override
    public void onError(int errorMessage) {
        Logger.i(TAG, logTag + ": onError: " + errorMessage);
    }

    @Override
    public void setExecuted(boolean executed) {
        Logger.i(TAG, logTag + ": setExecuted: " + executed);
    }

    @Override
    public boolean isExecuted() {
        // Always reports not executed, whatever setExecuted was last given, because that flag is
        // only logged.
        Logger.i(TAG, logTag + ": isExecuted");
        return false;
    }

    @Override
    public void onCompleted(Boolean isSuccess) {
        Logger.i(TAG, logTag + ": onCompleted: " + isSuccess);
    }
}
