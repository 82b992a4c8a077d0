/*
 * Executes a command on a device after tracking CEC-related commands in the replicator. handle
 * first waits on the sequence callback, then makes a copy with the LED flag and the sequence
 * callback set. It records the copy with the CEC replicator when power control allows the matching
 * CEC action, and then sends the copy to the device with a state-detection override flag. A
 * POWER_ON that the device performs through a toggle which power control forbids is sent with a
 * skip-power-on recipe instead.
 */
package com.amazon.tv.devicecontrol.activity.activator;

import com.amazon.tv.devicecontrol.activity.ActivityOption;
import com.amazon.tv.devicecontrol.commands.AggregateCommandCallback;
import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.commands.Input;
import com.amazon.tv.devicecontrol.commands.factories.SimpleCommandFactory;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.device.ExecuteCommandRequest;
import com.amazon.tv.devicecontrol.device.powercontroltable.output.PowerControl;
import com.amazon.tv.devicecontrol.device.state.CecReplicator;
import com.amazon.tv.devicecontrol.device.util.CommandSpy;
import com.amazon.tv.devicecontrol.executionrules.recipes.impl.SkipPowerOnFunctionRecipe;
import com.amazon.tv.devicecontrol.sequence.UnmergedSequence;
import com.amazon.tv.devicecontrol.util.Logger;

public class CommandDeviceActivatorHandler extends DeviceActivatorHandler {
    /**
     * Flag strings handed to the command spy to mark which CEC action was tracked: power on, input
     * or one-touch play.
     */
    public static final String POWER_ON_FLAG = "POWER_ON";
    public static final String INPUT_FLAG = "INPUT";
    public static final String OTP_FLAG = "OTP";
    private static final String TAG = "CommandDeviceActivatorHandler";

    private final CecReplicator cecReplicator;
    private final PowerControl powerControl;
    private final ActivityOption activityOption;

    private final UnmergedSequence sequence;

    public CommandDeviceActivatorHandler(CecReplicator cecReplicator, PowerControl powerControl, ActivityOption activityOption, UnmergedSequence unmergedSequence) {
        this.cecReplicator = cecReplicator;
        this.powerControl = powerControl;
        this.activityOption = activityOption;
        this.sequence = unmergedSequence;
    }

    @Override
    public boolean handle(Device device, Command transformedCommand) {
        // The wait on the sequence callback happens before the copy is made or anything is tracked
        // or executed.
        sequence.getCallback().waitOne();

        Command copyCommand = copyCommand(transformedCommand);

        Logger.i(TAG, "Executing command: " + copyCommand.toString());

        // track CEC standby and ONE_TOUCH_PLAY to the CEC replicator
        if (isPowerOffCommand(copyCommand) && powerControl.shouldExecuteCecStandby()) {
            cecReplicator.track(copyCommand, device.getDeviceType());
        } else if ((isPowerOnCommand(copyCommand) || isInputCommand(copyCommand)) && powerControl.shouldExecuteOneTouchPlay()) {
            cecReplicator.track(copyCommand, device.getDeviceType());
            spyCec(CommandDeviceActivatorHandler.OTP_FLAG);
        } else if (isPowerOnCommand(copyCommand) && powerControl.shouldExecuteCecPowerOn()) {
            cecReplicator.track(copyCommand, device.getDeviceType());
            spyCec(CommandDeviceActivatorHandler.POWER_ON_FLAG);
        } else if (isInputCommand(copyCommand) && powerControl.shouldExecuteCecInput()) {
            cecReplicator.track(copyCommand, device.getDeviceType());
            spyCec(CommandDeviceActivatorHandler.INPUT_FLAG);
        }

        // The override decision uses the device's resolved power function, so POWER_ON on a device
        // that powers on by POWER_TOGGLE is judged as POWER_TOGGLE; an FTVE screen change forces
        // the override regardless.
        boolean overrideStateDetection = powerControl.shouldOverrideStateDetection(detectFunction(device, transformedCommand)) ||
            activityOption.isFtveScreenChanged();

        // Both branches execute the copy with the same sequence and override flag; they differ
        // only in the explicit recipe.
        if (shouldSkipPowerOn(device, transformedCommand)) {
            device.executeCommand(ExecuteCommandRequest.builder().command(copyCommand)
                .overrideStateDetection(overrideStateDetection)
                .explicitlyApplyRecipe(new SkipPowerOnFunctionRecipe()).sequence(sequence)
                .build());
        } else {
            device.executeCommand(ExecuteCommandRequest.builder().command(copyCommand)
                .overrideStateDetection(overrideStateDetection).sequence(sequence).build());
        }

        // Returns true even though the factory's commands chain ends with this handler, so nothing
        // follows it there.
        return true;
    }

    private Command copyCommand(Command command) {
        Command transformedCommand = SimpleCommandFactory.copyCommand(command);
        transformedCommand.setShowLedOnExecute(!activityOption.isFromRemoteControl());
        AggregateCommandCallback.setCallback(transformedCommand, sequence.getCallback());
        return transformedCommand;
    }

    /**
     * POWER_ON and POWER_OFF map to the device's own power functions; every other function is
     * returned unchanged.
     */
    private Definitions.DeviceFunction detectFunction(Device device, Command transformedCommand) {
        Definitions.DeviceFunction firstFunction = transformedCommand.getFirstFunction();
        if (firstFunction == Definitions.DeviceFunction.POWER_ON) {
            return device.resolvePowerOnCommand();
        } else if (firstFunction == Definitions.DeviceFunction.POWER_OFF) {
            return device.resolvePowerOffCommand();
        }
        return firstFunction;
    }

    private void spyCec(String flag) {
        // Any exception from the spy is caught and logged, so a spy failure never stops tracking
        // or execution.
        try {
            getCommandSpy().spy(Definitions.DeviceType.UNKNOWN, flag);
        } catch (Exception e) {
            Logger.i(TAG, "Should not happened!!!");
        }
    }

    private CommandSpy getCommandSpy() {
        // Looked up on each call from the current dependency container rather than held in a
        // field.
        return DependencyInitializer.current().getCommandSpy();
    }

    // POWER_ON is skipped when the device is turned on by POWER_TOGGLE and power control does not allow executing it.
    private boolean shouldSkipPowerOn(Device device, Command transformedCommand) {
        if ((Definitions.DeviceFunction.POWER_ON == transformedCommand.getFirstFunction())
            && Definitions.DeviceFunction.POWER_TOGGLE == device.resolvePowerOnCommand()
            && !powerControl.shouldExecuteCommand(device.resolvePowerOnCommand())) {
            Logger.i(TAG, "Explicitly skipping POWER ON function");
            return true;
        }
        return false;
    }

    private boolean isPowerOnCommand(Command transformedCommand) {
        return Definitions.DeviceFunction.POWER_ON.equals(transformedCommand.getFirstFunction());
    }

    private boolean isPowerOffCommand(Command transformedCommand) {
        return Definitions.DeviceFunction.POWER_OFF.equals(transformedCommand.getFirstFunction());
    }

    private boolean isInputCommand(Command transformedCommand) {
        return (transformedCommand instanceof Input);
    }
}
