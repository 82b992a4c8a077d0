package com.amazon.tv.devicecontrol.remoteblaster.mapping;

import com.amazon.tv.devicecontrol.commons.Definitions.RemoteButton;

/**
 * Class used for storing information about button mapping, and if a Bluetooth event should be sent.
 * This class specifies that a button should only be handled by blue2ir.
 */
public class IrButtonMapping implements RemoteButtonMapping {

    private RemoteButton remoteButton;

    public IrButtonMapping(RemoteButton remoteButton) {
        this.remoteButton = remoteButton;
    }

    @Override
    public RemoteButton getRemoteButton() {
        return remoteButton;
    }

    /**
     * False keeps the press IR-only. IrAndBleButtonMapping extends this class and flips it to
     * true.
     */
    @Override
    public boolean shouldSendBluetoothEvent() {
        return false;
    }
}
