/*
 * Intercepts Input commands that power control forbids and sends at most one CEC action through
 * the replicator in their place. Non-Input commands and allowed inputs return true; an intercepted
 * input returns false.
 */
package com.amazon.tv.devicecontrol.activity.activator;

import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.commands.Input;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.device.powercontroltable.output.PowerControl;
import com.amazon.tv.devicecontrol.device.state.CecReplicator;
import com.amazon.tv.devicecontrol.util.Logger;

/**
 * Power control Input Device Activator Handler
 */
public class PowerControlInputDeviceActivatorHandler extends DeviceActivatorHandler {

    private static final String TAG = "PowerControlInputDeviceActivatorHandler";

    private CecReplicator cecReplicator;
    private PowerControl powerControl;

    public PowerControlInputDeviceActivatorHandler(final CecReplicator cecReplicator,
                                                   final PowerControl powerControl) {
        this.cecReplicator = cecReplicator;
        this.powerControl = powerControl;
    }

    @Override
    public boolean handle(final Device device, final Command command) {

        // The substitute is chosen in order: one-touch-play (become active source) first, then CEC
        // input (set active source), otherwise nothing. Unlike the power-off handler, the command
        // is not marked skipped here.
        if (command instanceof Input && !powerControl
                .shouldExecuteCommand(command.getFirstFunction())) {
            Logger.i(TAG, "Skipping " + command + " because of power control.");
            if (powerControl.shouldExecuteOneTouchPlay()) {
                Logger.i(TAG, "Executing CEC OTP (become active source) because of power control.");
                cecReplicator.sendOneTouchPlay();
            } else if (powerControl.shouldExecuteCecInput()) {
                Logger.i(TAG, "Executing CEC Input (set active source) because of power control.");
                cecReplicator.sendCecInput();
            } else {
               Logger.i(TAG, "Skipping CEC OTP (become active source) and CEC Input (set active source) because of power control.");
            }
            return false;
        }

        return true;
    }
}
