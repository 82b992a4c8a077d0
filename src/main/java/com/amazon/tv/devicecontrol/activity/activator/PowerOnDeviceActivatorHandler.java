/*
 * Governs POWER_ON steps. handle either lets a power-on through, or blocks it and sends a CEC
 * one-touch-play or CEC power-on in its place, depending on what power control allows for the
 * device's resolved power-on function. transform marks the first function of a POWER_ON command as
 * PDC when the activity option asks for it. For other commands handle returns true, and transform
 * returns the command as given without calling super.transform.
 */
package com.amazon.tv.devicecontrol.activity.activator;

import com.amazon.tv.devicecontrol.activity.ActivityOption;
import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.commands.factories.SimpleCommandFactory;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.device.powercontroltable.output.PowerControl;
import com.amazon.tv.devicecontrol.device.state.CecReplicator;
import com.amazon.tv.devicecontrol.proxy.FunctionExecutionContext;
import com.amazon.tv.devicecontrol.util.Logger;

/**
 * Power On Device Activator Handler
 */
public class PowerOnDeviceActivatorHandler extends DeviceActivatorHandler {

    private static final String TAG = "PowerOnDeviceActivatorHandler";

    private final CecReplicator cecReplicator;
    private final PowerControl powerControl;
    private final ActivityOption activityOption;

    public PowerOnDeviceActivatorHandler(final CecReplicator cecReplicator,
                                         final PowerControl powerControl,
                                         final ActivityOption activityOption) {
        this.cecReplicator = cecReplicator;
        this.powerControl = powerControl;
        this.activityOption = activityOption;
    }

    @Override
    public boolean handle(final Device device, final Command command) {

        if (isPowerOn(command)) {
            // A toggle-style power-on that power control forbids is still allowed when CEC
            // power-on is permitted. Example: resolved POWER_TOGGLE, shouldExecuteCommand false
            // and shouldExecuteCecPowerOn true give true. With CEC power-on false, the next branch
            // blocks the command and can send at most a one-touch-play.
            if (isPowerToggleForbidden(device) && powerControl.shouldExecuteCecPowerOn()) {
                Logger.i(TAG, "Temporarily overriding power controller and allowing POWER command.");
            } else if (!powerControl.shouldExecuteCommand(device.resolvePowerOnCommand())) {
                Logger.i(TAG, "Skipping " + device.resolvePowerOnCommand()
                        + " because of power control.");
                if (powerControl.shouldExecuteOneTouchPlay()) {
                    Logger.i(TAG, "Executing CEC OTP because of power control.");
                    cecReplicator.sendOneTouchPlay();
                } else if (powerControl.shouldExecuteCecPowerOn()) {
                    Logger.i(TAG, "Executing CEC Power On because of power control.");
                    cecReplicator.sendCecPowerOn(device.getDeviceType());
                } else {
                    Logger.i(TAG, "Skipping CEC OTP and CEC PowerOn because of power control.");
                }
                return false;
            }
        }
        return true;
    }

    private boolean isPowerOn(Command command) {
        return Definitions.DeviceFunction.POWER_ON.equals(command.getFirstFunction());
    }

    private boolean isPowerToggleForbidden(Device device) {
        // True only when the device powers on by toggling and power control forbids that toggle.
        return Definitions.DeviceFunction.POWER_TOGGLE.equals(device.resolvePowerOnCommand())
                && !powerControl.shouldExecuteCommand(device.resolvePowerOnCommand());
    }

    @Override
    protected Command transform(Command command) {
        // The PDC flag goes on the copy of super.transform's result. If that copy has no functions
        // to execute, only a warning is logged and the copy is returned unmarked.
        if (isPowerOn(command) && activityOption.isPdc()) {
            command = SimpleCommandFactory.copyCommand(super.transform(command));
            if (command.hasFunctionsToExecute()) {
                FunctionExecutionContext executionContext = command.getFunctionsToExecute().get(0).getExecutionContext();
                Logger.i(TAG, "Set as PDC, function: " + command.getFirstFunction());
                executionContext.setPdc(true);
            } else {
                Logger.w(TAG, "No functions to execute!");
            }
        }
        return command;
    }

}
