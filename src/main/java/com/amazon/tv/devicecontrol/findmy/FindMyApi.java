/*
 * Entry points for ringing a device, starting and stopping its tracking, and reporting that it
 * connected, each taking the address as a string.
 */
package com.amazon.tv.devicecontrol.findmy;

public interface FindMyApi {
    void ring(String macAddressStr, RingCallback callback);

    void track(String macAddressStr, TrackCallback callback);

    void stopTracking(String macAddressStr);

    void onDeviceConnected(String macAddressStr);
}
