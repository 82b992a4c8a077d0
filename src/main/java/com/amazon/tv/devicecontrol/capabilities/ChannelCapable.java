/*
 * Contract for devices that accept channel commands: step up or down, jump to a channel command,
 * or run a generic device function. Each method takes a CommandListener.
 */
package com.amazon.tv.devicecontrol.capabilities;

import com.amazon.tv.devicecontrol.commands.CommandListener;
import com.amazon.tv.devicecontrol.commands.impl.ChannelCommand;
import com.amazon.tv.devicecontrol.commons.Definitions;

public interface ChannelCapable {

    void channelUp(CommandListener listener);

    void channelDown(CommandListener listener);

    void changeChannel(ChannelCommand channelCommand, CommandListener listener);

    void executeFunction(Definitions.DeviceFunction function, CommandListener listener);
}
