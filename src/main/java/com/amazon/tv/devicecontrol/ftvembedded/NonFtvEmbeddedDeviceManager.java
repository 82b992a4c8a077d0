/*
 * No-op manager: updates leave the list unchanged, and the callback is returned unwrapped, so
 * responses reach it without any profile merge.
 */
package com.amazon.tv.devicecontrol.ftvembedded;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.DeviceControlApi;

import java.util.List;

public class NonFtvEmbeddedDeviceManager implements FtvEmbeddedDeviceManager {
    @Override
    public void updateOobeConfigurations(List<ConfigurationContract.OobeDeviceConfiguration> deviceConfigurations) {
    }

    @Override
    public DeviceControlApi.NetworkCallback<List<ConfigurationContract.OobeDeviceConfiguration>> getOobeConfigUpdateNetworkCallback(DeviceControlApi.NetworkCallback<List<ConfigurationContract.OobeDeviceConfiguration>> networkCallback) {
        // Returning the same object means no logging or merge step is inserted between the network
        // layer and the caller.
        return networkCallback;
    }
}
