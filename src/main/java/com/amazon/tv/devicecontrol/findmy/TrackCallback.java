/*
 * Receives tracking start, errors and distance changes for one tracked remote.
 */
package com.amazon.tv.devicecontrol.findmy;

public interface TrackCallback {
    void onTrackingStarted();
    void onError(String status);
    void onDistanceChange(int index, DistanceBucket distance);
}
