/*
 * Forwards ring and tracking calls unchanged to whichever FindMyApi it was built with, so what
 * actually happens depends on that implementation.
 */
package com.amazon.tv.devicecontrol.findmy;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.exceptions.InvalidDeviceFunctionException;

public class FindMyExecutor {
    private FindMyApi findMyApi;

    public FindMyExecutor(FindMyApi findMyApi) {
        this.findMyApi = findMyApi;
    }

    /**
     * Accepts only LOCATE_DEVICE, which becomes a ring of the address; any other function throws
     * before FindMyApi is called.
     */
    public void processFunction(Definitions.DeviceFunction deviceFunction, String address, RingCallback callback ) throws InvalidDeviceFunctionException{
        if (deviceFunction != Definitions.DeviceFunction.LOCATE_DEVICE) {
            throw new InvalidDeviceFunctionException("Cannot match device function");
        }
        ringDevice(address, callback);
    }

    public void ringDevice(String macAddressStr, RingCallback callback) {
        findMyApi.ring(macAddressStr, callback);
    }

    public void trackDevice(String macAddressStr, TrackCallback callback) {
        findMyApi.track(macAddressStr, callback);
    }

    public void stopTrackingDevice(String macAddressStr) {
        findMyApi.stopTracking(macAddressStr);
    }
}
