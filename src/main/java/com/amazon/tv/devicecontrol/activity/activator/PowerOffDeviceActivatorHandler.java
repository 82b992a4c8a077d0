/*
 * Blocks a POWER_OFF step when power control forbids the function the device actually uses to turn
 * off. The command is then marked skipped and handle returns false; otherwise it returns true.
 */
package com.amazon.tv.devicecontrol.activity.activator;

import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.device.powercontroltable.output.PowerControl;
import com.amazon.tv.devicecontrol.util.Logger;

/**
 * Power Off Device Activator Handler
 */
public class PowerOffDeviceActivatorHandler extends DeviceActivatorHandler {

    private static final String TAG = "PowerOffDeviceActivatorHandler";

    private PowerControl powerControl;

    public PowerOffDeviceActivatorHandler(final PowerControl powerControl) {
        this.powerControl = powerControl;
    }

    @Override
    public boolean handle(final Device device, final Command command) {

        if (Definitions.DeviceFunction.POWER_OFF.equals(command.getFirstFunction())) {
            // Power control is checked against the device's resolved power-off function rather
            // than the generic POWER_OFF, so a device that resolves to another function is judged
            // by that one.
            Definitions.DeviceFunction realPowerOff = device.resolvePowerOffCommand();

            if (!powerControl.shouldExecuteCommand(realPowerOff)) {
                Logger.i(TAG, "Skipping " + realPowerOff + " because of power control.");
                command.skip();
                return false;
            }
        }

        return true;
    }
}
