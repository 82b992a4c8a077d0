/*
 * Deprecated contract for switching a device input, with two flags: useOnlyHdmiCec and
 * forceInfoScreen.
 */
package com.amazon.tv.devicecontrol.capabilities;

import com.amazon.tv.devicecontrol.commands.CommandListener;
import com.amazon.tv.devicecontrol.commands.Input;

@Deprecated
public interface InputCapable {
    @Deprecated
    void changeInput(Input input, CommandListener listener ,boolean useOnlyHdmiCec, boolean forceInfoScreen);
}
