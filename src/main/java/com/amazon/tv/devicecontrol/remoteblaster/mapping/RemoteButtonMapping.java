package com.amazon.tv.devicecontrol.remoteblaster.mapping;

import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;
import com.amazon.tv.devicecontrol.commons.Definitions.RemoteButton;

import java.util.List;

/**
 * Interface for storing information about button mapping and if a Bluetooth event should be sent.
 */
public interface RemoteButtonMapping {

    RemoteButton getRemoteButton();

    boolean shouldSendBluetoothEvent();

    /**
     * Null means there are no alternate functions, so callers must check for null before using the
     * list.
     */
    default List<DeviceFunction> getAlternateDeviceFunctions() {
        return null;
    }

}
