/*
 * Receives what the location service sends back: tracking start and stop per address, distance
 * updates, ring results and client disconnection.
 */
package com.amazon.tv.devicecontrol.findmy;

public interface FindMyCallback {
    void onDeviceTrackingStarted(short[] mac, boolean status);

    void onDeviceTrackingStopped(short[] mac, boolean status);

    void onDistanceTracking(short[] mac, DistanceBucket distance);

    void onRingDevice(RingResult result);

    void onClientDisconnected();
}
