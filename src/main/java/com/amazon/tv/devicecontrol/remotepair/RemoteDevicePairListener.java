/*
 * Callback for remote pair and unpair events, each receiving the configuration of the affected
 * device.
 */
package com.amazon.tv.devicecontrol.remotepair;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract;

public interface RemoteDevicePairListener
{
    void onPairEvent(ConfigurationContract.DeviceConfiguration deviceDetails);
    void onUnPairEvent(ConfigurationContract.DeviceConfiguration deviceDetails);
}
