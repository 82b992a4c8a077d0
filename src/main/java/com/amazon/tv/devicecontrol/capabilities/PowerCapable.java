/*
 * Contract for turning a device on or off, each call taking a CommandListener.
 */
package com.amazon.tv.devicecontrol.capabilities;

import com.amazon.tv.devicecontrol.commands.CommandListener;

public interface PowerCapable {
    void powerOn(CommandListener listener);

    void powerOff(CommandListener listener);
}
