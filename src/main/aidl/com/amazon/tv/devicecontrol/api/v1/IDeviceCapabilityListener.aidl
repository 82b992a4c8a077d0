package com.amazon.tv.devicecontrol.api.v1;

import com.amazon.tv.devicecontrol.api.v1.AutoParcelable;

/**
 * Receives the device capabilities (a list of DeviceCapability wrapped in an AutoParcelable) when they change.
 */
interface IDeviceCapabilityListener {
    void onCapabilitiesChanged(in AutoParcelable capabilities);
}
