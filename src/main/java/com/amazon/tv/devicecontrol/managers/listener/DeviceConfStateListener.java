package com.amazon.tv.devicecontrol.managers.listener;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.dualmode.state.ConfDeviceState;

/**
 * PhysicalInputsDeviceStateListener uses only the state's max-confidence input and ignores the
 * device type.
 */
public interface DeviceConfStateListener {

    /**
     * Called when the state of a device is updated
     * @param deviceType type of the updated device
     * @param state new state of the device
     */
    void onDeviceStateChanged(Definitions.DeviceType deviceType, ConfDeviceState state);
}
