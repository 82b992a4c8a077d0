/*
 * Hooks for OOBE device configuration updates. One method adjusts a fetched list directly; the
 * other wraps a network callback so that successful results get the same adjustment before they
 * are forwarded.
 */
package com.amazon.tv.devicecontrol.ftvembedded;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.DeviceControlApi;

import java.util.List;

public interface FtvEmbeddedDeviceManager {
    void updateOobeConfigurations(List<ConfigurationContract.OobeDeviceConfiguration> deviceConfigurations);

    DeviceControlApi.NetworkCallback<List<ConfigurationContract.OobeDeviceConfiguration>> getOobeConfigUpdateNetworkCallback(DeviceControlApi.NetworkCallback<List<ConfigurationContract.OobeDeviceConfiguration>> networkCallback);
}
