/*
 * Reacts to each Home key press by telling the current input notifier that the Fire TV input is
 * now the active one; it keeps no state of its own.
 */
package com.amazon.tv.devicecontrol.ftvehandler;

import com.amazon.tv.devicecontrol.api.HomePressHandler;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.fos.CurrentInputNotifier;

public class FtveHomePressHandler implements HomePressHandler {

    private final CurrentInputNotifier currentInputNotifier;

    public FtveHomePressHandler(CurrentInputNotifier currentInputNotifier) {
        this.currentInputNotifier = currentInputNotifier;
    }

    @Override
    public void onHomePress() {
        currentInputNotifier.notifyCurrentInput(Definitions.DeviceFunction.INPUT_FIRE_TV);
    }
}
