package com.amazon.tv.devicecontrol.findmy;

/**
 * Empty implementations, so callers override only the outcome they handle.
 */
public class RingCallbackAdapter implements RingCallback {

    @Override
    public void onError(String status, int statusCode) {
        // no-op by default; override the callbacks you need
    }

    @Override
    public void onSuccess() {
        // no-op by default; override the callbacks you need
    }
}
