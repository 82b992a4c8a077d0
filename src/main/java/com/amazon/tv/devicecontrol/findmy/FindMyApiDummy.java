/*
 * Stands in for the real API when the location service is absent: every call logs, and ring and
 * track answer at once through their callbacks with a not-available error.
 */
package com.amazon.tv.devicecontrol.findmy;

import com.amazon.tv.devicecontrol.util.Logger;

public class FindMyApiDummy implements FindMyApi {
    private static final String TAG = "FindMyApiDummy";

    private static final String ERROR_MESSAGE = "FindMy Not available";

    @Override
    public void ring(String macAddressStr, RingCallback callback) {
        Logger.i(TAG, "FindMy is NOT available, skip ringing");
        // Error code 1 goes with the fixed not-available message.
        callback.onError(ERROR_MESSAGE, 1);
    }

    @Override
    public void track(String macAddressStr, TrackCallback callback) {
        Logger.i(TAG, "FindMy is NOT available, skip tracking");
        // Track first reports an UNKNOWN distance and then the error, so a listener sees both in
        // that order.
        callback.onDistanceChange(1, DistanceBucket.UNKNOWN);
        callback.onError("FindMy Not available");
    }

    @Override
    public void stopTracking(String macAddressStr) {
        Logger.i(TAG, "FindMy is NOT available, skip STOP tracking");
    }

    @Override
    public void onDeviceConnected(String macAddressStr) {
        Logger.i(TAG, "FindMy is NOT available, ignore onDeviceConnected");
    }
}
