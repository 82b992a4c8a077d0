package com.amazon.tv.devicecontrol.remoteblaster.mapping;

import com.amazon.tv.devicecontrol.commons.Definitions.RemoteButton;

/**
 * Class for storing information about button mapping and if a mapping should be created.
 * This class specifies that a button should be handled by the remote.
 */
public class ButtonNoMapping implements RemoteButtonMapping {

    private RemoteButton remoteButton;

    public ButtonNoMapping(RemoteButton remoteButton) {
        this.remoteButton = remoteButton;
    }

    @Override
    public RemoteButton getRemoteButton() {
        return remoteButton;
    }

    @Override
    public boolean shouldSendBluetoothEvent() {
        // Bluetooth is the only path for a button without an IR mapping, so this stays true.
        return true;
    }
}
