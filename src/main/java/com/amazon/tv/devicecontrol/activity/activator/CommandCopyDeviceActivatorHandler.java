/*
 * Swaps the command for a copy that later handlers in the chain receive. The copy is marked to
 * show the LED only when the activity did not come from a remote control, and it gets the
 * sequence's callback attached.
 */
package com.amazon.tv.devicecontrol.activity.activator;

import com.amazon.tv.devicecontrol.activity.ActivityOption;
import com.amazon.tv.devicecontrol.commands.AggregateCommandCallback;
import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.commands.factories.SimpleCommandFactory;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.sequence.UnmergedSequence;
import com.amazon.tv.devicecontrol.util.Logger;

public class CommandCopyDeviceActivatorHandler extends DeviceActivatorHandler {
    private static final String TAG = "CommandCopyDeviceActivatorHandler";
    private final UnmergedSequence unmergedSequence;
    private final ActivityOption activityOption;

    public CommandCopyDeviceActivatorHandler(UnmergedSequence unmergedSequence, ActivityOption activityOption) {
        this.unmergedSequence = unmergedSequence;
        this.activityOption = activityOption;
    }

    @Override
    protected Command transform(Command command) {
        // transform runs inside process before handle, so handlers after this one receive this
        // copy rather than the command passed in.
        Command transformedCommand = SimpleCommandFactory.copyCommand(command);
        transformedCommand.setShowLedOnExecute(!activityOption.isFromRemoteControl());
        AggregateCommandCallback.setCallback(transformedCommand, unmergedSequence.getCallback());
        Logger.i(TAG, "Executing command: " + transformedCommand.toString());
        return transformedCommand;
    }

    @Override
    public boolean handle(Device device, Command command) {
        // Always true, so the copy always moves on to the next handler.
        return true;
    }
}
