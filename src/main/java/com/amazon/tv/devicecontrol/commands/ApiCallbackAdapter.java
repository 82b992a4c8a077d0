package com.amazon.tv.devicecontrol.commands;

/**
 * Partial implementation of ApiCallback keeping the executed flag and ignoring onCompleted.
 */
public abstract class ApiCallbackAdapter implements ApiCallback {

    /**
     * This is false until setExecuted is called.
     */
    private boolean isExecuted = false;

    @Override
    public boolean isExecuted() {
        return isExecuted;
    }

    @Override
    public void setExecuted(boolean executed) {
        isExecuted = executed;
    }

    @Override
    public void onCompleted(Boolean timestampIsCorrect) {

    }
}
