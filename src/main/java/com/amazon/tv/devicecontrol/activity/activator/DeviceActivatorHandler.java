/*
 * Base of a handler chain: process transforms the command, calls handle, and forwards the
 * transformed command to the next handler only if handle returns true.
 */
package com.amazon.tv.devicecontrol.activity.activator;

import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.device.Device;

public abstract class DeviceActivatorHandler {
    private DeviceActivatorHandler nextHandler;

    public DeviceActivatorHandler setNextHandler(DeviceActivatorHandler nextHandler) {
        this.nextHandler = nextHandler;
        // Returns the argument rather than this, so chained calls link each new handler after the
        // previous one.
        return nextHandler;
    }

    public void process(Device device, Command command) {
        Command transformedCommand = transform(command);

        if (this.handle(device, transformedCommand) && nextHandler != null) {
            this.nextHandler.process(device, transformedCommand);
        }
    }

    protected Command transform(Command command) {
        return command;
    }

    public abstract boolean handle(Device device, Command transformedCommand);
}
