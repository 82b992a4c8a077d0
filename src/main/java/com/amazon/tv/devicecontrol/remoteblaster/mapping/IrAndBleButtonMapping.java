package com.amazon.tv.devicecontrol.remoteblaster.mapping;

import com.amazon.tv.devicecontrol.commons.Definitions.RemoteButton;

/**
 * Class used for storing information about button mapping, and if a Bluetooth event should be sent.
 * This class specifies that a button should both be handled by blue2ir and Bluetooth.
 */
public class IrAndBleButtonMapping extends IrButtonMapping {

    public IrAndBleButtonMapping(final RemoteButton remoteButton) {
        super(remoteButton);
    }

    /**
     * Overrides the IR-only parent, so the button is both blasted over IR and sent as a Bluetooth
     * event.
     */
    @Override
    public boolean shouldSendBluetoothEvent() {
        return true;
    }
}
