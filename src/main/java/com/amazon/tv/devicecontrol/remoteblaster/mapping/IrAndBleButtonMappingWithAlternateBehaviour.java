package com.amazon.tv.devicecontrol.remoteblaster.mapping;

import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;
import com.amazon.tv.devicecontrol.commons.Definitions.RemoteButton;

import java.util.List;

/**
 * Class used for storing information about button mapping, and if a Bluetooth event should be sent and also about
 * alternate device functions to be send in case of local activity used for activity descriptor resolution.
 * This class specifies that a button should both be handled by blue2ir and Bluetooth.
 */
public class IrAndBleButtonMappingWithAlternateBehaviour extends IrAndBleButtonMapping {

    /**
     * Stored and returned as given. May be null, which matches the interface default that means no
     * alternates.
     */
    private final List<DeviceFunction> alternateDeviceFunctions;

    @Override
    public List<DeviceFunction> getAlternateDeviceFunctions() {
        return alternateDeviceFunctions;
    }

    public IrAndBleButtonMappingWithAlternateBehaviour(final RemoteButton remoteButton,
                                                       final List<DeviceFunction> alternateDeviceFunctions) {
        super(remoteButton);
        this.alternateDeviceFunctions = alternateDeviceFunctions;
    }
}
