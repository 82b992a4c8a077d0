/*
 * Turns an input command into one device execution request within a sequence. handle waits on the
 * sequence callback and works on a copy of the command. It may register CEC one-touch-play or
 * input intent with the replicator, and it derives two execution flags from the power control and
 * the activity option. Input-scroll bundles can first send a one-touch-play and then carry their
 * scroll configuration. The Fire TV input flag is set when the provider allows it, and the copy is
 * then submitted with the shared sequence.
 */
package com.amazon.tv.devicecontrol.activity.activator;

import com.amazon.tv.devicecontrol.activity.ActivityOption;
import com.amazon.tv.devicecontrol.commands.AggregateCommandCallback;
import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.commands.Input;
import com.amazon.tv.devicecontrol.commands.factories.SimpleCommandFactory;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.device.ExecuteCommandRequest;
import com.amazon.tv.devicecontrol.device.powercontroltable.output.PowerControl;
import com.amazon.tv.devicecontrol.device.state.CecReplicator;
import com.amazon.tv.devicecontrol.inputscroll.model.InputScrollExecutionConfiguration;
import com.amazon.tv.devicecontrol.protocols.CecDirectExecutor;
import com.amazon.tv.devicecontrol.sequence.UnmergedSequence;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.Utils;

public class InputDeviceActivatorHandler extends DeviceActivatorHandler {

    private static final String TAG = "InputDeviceActivatorHandler";

    private final CecReplicator cecReplicator;
    private final PowerControl powerControl;
    private final ActivityOption activityOption;
    private final InputScrollExecutionConfiguration inputScrollExecutionConfiguration;
    private final CecDirectExecutor cecDirectExecutor;
    private final UnmergedSequence sequence;
    private final FireTvInputExecuteProvider fireTvInputExecuteProvider;

    public InputDeviceActivatorHandler(final CecReplicator cecReplicator,
            final PowerControl powerControl,
            final ActivityOption activityOption,
            final InputScrollExecutionConfiguration inputScrollExecutionConfiguration,
            final CecDirectExecutor cecDirectExecutor,
            final UnmergedSequence sequence,
            final FireTvInputExecuteProvider fireTvInputExecuteProvider) {
        this.cecReplicator = cecReplicator;
        this.powerControl = powerControl;
        this.activityOption = activityOption;
        this.inputScrollExecutionConfiguration = inputScrollExecutionConfiguration;
        this.cecDirectExecutor = cecDirectExecutor;
        this.sequence = sequence;
        this.fireTvInputExecuteProvider = fireTvInputExecuteProvider;
    }

    @Override
    public boolean handle(final Device device, final Command original) {
        // Waits on the sequence callback before building the copy; the copy gets that same
        // callback attached, and the request carries the same sequence.
        sequence.getCallback().waitOne();
        // All later changes (LED flag, scroll configuration, Fire TV flag) go to the copy;
        // original is still read below for shouldOverrideStateDetection.
        Input input = copyCommand(original);
        boolean executeOtp = powerControl.shouldExecuteOneTouchPlay();
        boolean executeCecInput = powerControl.shouldExecuteCecInput();
        Logger.i(TAG, "Executing input command: " + input.toString() + ", executeOtp "
                + executeOtp + ", executeCecInput: " + executeCecInput);
        // The replicator is told about the input only when power control asks for at least one of
        // the two CEC actions, and both flags are passed through as they are.
        if (executeOtp || executeCecInput) {
            cecReplicator
                    .trackInput(input, device.getDeviceType(), executeOtp, executeCecInput);
        }
        boolean shouldForceActivate = powerControl.shouldOverrideStateDetection(
                original.getFirstFunction());
        boolean isForceInput = activityOption.isForceInput();
        // Since | binds tighter than &&, this reads (shouldForceActivate | (isForceInput ||
        // isTransitionToActivity)) && !isOptimizeInputChange. Example: shouldForceActivate true
        // during a channel change whose first function is OTA gives false; with no channel change,
        // any one of the three flags gives true.
        boolean overrideStateDetection =
                shouldForceActivate | (isForceInput || activityOption.isTransitionToActivity())
                        && !isOptimizeInputChange(activityOption, input);

        // True only when detection is not overridden, the activity stays in TV mode and Fire TV is
        // not being activated; activating Fire TV alone turns it false.
        boolean explicitlyAvoidExecution = !overrideStateDetection
                && activityOption.isStayingInTvMode() &&
                !activityOption.isActivatingFtv();

        Logger.i(TAG, "Activating flags: " +
                "overrideStateDetection: " + overrideStateDetection +
                " isStayingInTvMode: " + activityOption.isStayingInTvMode() +
                " explicitlyAvoidExecution: " + explicitlyAvoidExecution);

        // The one-touch-play goes out directly over CEC before the device executes the command.
        if (isInputScrollBundleCommandToBeExecuted(input)) {
            sendOtpIfStartFromHomeOptionIsEnabled(
                    device.getConfiguration().getInputScrollConfiguration());
            addInputScrollExecutionConfigurationToInput(input);
        }

        checkFireTvInput(input);

        device.executeCommand(ExecuteCommandRequest.builder()
                .command(input)
                .overrideStateDetection(overrideStateDetection)
                .explicitlyAvoidExecution(explicitlyAvoidExecution)
                .sequence(sequence)
                .build());
        return true;
    }

    /**
     * Marks the first function to execute the Fire TV input when the provider allows it.
     *
     * @param input Input command
     */
    private void checkFireTvInput(final Command input) {
        if (fireTvInputExecuteProvider.shouldExecuteFireTvInput(input, activityOption)) {
            // Only the first function to execute gets the flag; later functions keep their context
            // unchanged.
            input.getFunctionsToExecute().get(0).getExecutionContext().setExecuteFireTvInput(true);
        }
    }

    /**
     * The factory copy is cast to Input, so the incoming command must copy to an Input. The LED is
     * shown only when the activity did not come from the remote control.
     */
    private Input copyCommand(final Command command) {
        Input input = (Input) SimpleCommandFactory.copyCommand(command);
        input.setShowLedOnExecute(!activityOption.isFromRemoteControl());
        AggregateCommandCallback.setCallback(input, sequence.getCallback());
        return input;
    }

    private boolean isInputScrollBundleCommandToBeExecuted(final Command input) {
        return input
                .getFirstFunction()
                .equals(Definitions.DeviceFunction.INPUT_SCROLL_BUNDLE);
    }

    private void addInputScrollExecutionConfigurationToInput(final Input input) {
        input.setInputScrollExecutionConfiguration(inputScrollExecutionConfiguration);
        Logger.i(TAG, "Input scroll execution configuration added to input.");
    }

    private void sendOtpIfStartFromHomeOptionIsEnabled(
            final ConfigurationContract
                    .DeviceConfiguration.InputScrollConfiguration inputScrollConfiguration) {
        // Both must hold: the injected configuration reports itself executable, and the device
        // configuration enables start-from-home. A null device configuration counts as disabled.
        if (this.inputScrollExecutionConfiguration.isConfigurationExecutable() &&
                isStartFromHomeEnabled(inputScrollConfiguration)) {
            Logger.i(TAG, "Sending OTP while switching inputs (input scroll configuration).");
            cecDirectExecutor.sendOneTouchPlay();
        }
    }

    private boolean isStartFromHomeEnabled(
            final ConfigurationContract
                    .DeviceConfiguration.InputScrollConfiguration inputScrollConfiguration) {
        return inputScrollConfiguration != null && inputScrollConfiguration
                .getStartFromHomePosition();

    }

    /**
     * A channel change whose first function is an OTA function, per Utils.isOtaFunction, forces
     * overrideStateDetection to false even when the force flags are set.
     */
    private boolean isOptimizeInputChange(ActivityOption activityOption, Input input) {
        return activityOption.isChannelChanging() && Utils.isOtaFunction(input.getFirstFunction());
    }
}
