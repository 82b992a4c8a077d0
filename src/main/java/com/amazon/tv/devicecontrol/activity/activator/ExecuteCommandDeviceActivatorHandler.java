/*
 * Executes an already prepared command on the device. It is the final link of the power-off chain,
 * where it receives the copy made earlier. It waits on the sequence callback, decides the
 * state-detection override, and sends the command together with the sequence.
 */
package com.amazon.tv.devicecontrol.activity.activator;

import com.amazon.tv.devicecontrol.activity.ActivityOption;
import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.device.ExecuteCommandRequest;
import com.amazon.tv.devicecontrol.device.powercontroltable.output.PowerControl;
import com.amazon.tv.devicecontrol.sequence.UnmergedSequence;

public class ExecuteCommandDeviceActivatorHandler extends DeviceActivatorHandler {
    private final PowerControl powerControl;
    private final UnmergedSequence unmergedSequence;
    private final ActivityOption activityOption;

    public ExecuteCommandDeviceActivatorHandler(PowerControl powerControl, UnmergedSequence unmergedSequence, ActivityOption activityOption) {
        this.powerControl = powerControl;
        this.unmergedSequence = unmergedSequence;
        this.activityOption = activityOption;
    }

    @Override
    public boolean handle(Device device, Command transformedCommand) {
        unmergedSequence.getCallback().waitOne();

        // The override is asked for the device's resolved power function: for example, POWER_OFF
        // on a device that resolves it to POWER_TOGGLE is judged as POWER_TOGGLE. An FTVE screen
        // change forces the override.
        boolean overrideStateDetection = powerControl.shouldOverrideStateDetection(detectFunction(device, transformedCommand)) ||
            activityOption.isFtveScreenChanged();

        // Unlike CommandDeviceActivatorHandler, this handler applies no copy, no CEC tracking and
        // no skip-power-on recipe.
        device.executeCommand(
            ExecuteCommandRequest.builder()
                .command(transformedCommand)
                .sequence(unmergedSequence)
                .overrideStateDetection(overrideStateDetection)
                .build()
        );

        // Returns true even though no handler follows it in the power-off chain.
        return true;
    }

    private Definitions.DeviceFunction detectFunction(Device device, Command transformedCommand) {
        Definitions.DeviceFunction firstFunction = transformedCommand.getFirstFunction();
        if (firstFunction == Definitions.DeviceFunction.POWER_ON) {
            return device.resolvePowerOnCommand();
        } else if (firstFunction == Definitions.DeviceFunction.POWER_OFF) {
            return device.resolvePowerOffCommand();
        }
        return firstFunction;
    }
}
