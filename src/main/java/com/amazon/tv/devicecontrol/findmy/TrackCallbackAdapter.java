package com.amazon.tv.devicecontrol.findmy;

/**
 * Empty implementations, so callers override only the events they need, such as distance changes.
 */
public class TrackCallbackAdapter implements TrackCallback {

    @Override
    public void onTrackingStarted() {
        // no-op by default; override the callbacks you need
    }

    @Override
    public void onError(String status) {
        // no-op by default; override the callbacks you need
    }

    @Override
    public void onDistanceChange(int index, DistanceBucket distance) {
        // no-op by default; override the callbacks you need
    }
}
