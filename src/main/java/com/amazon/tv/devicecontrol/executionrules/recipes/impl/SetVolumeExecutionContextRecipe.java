package com.amazon.tv.devicecontrol.executionrules.recipes.impl;

import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.commands.function.Function;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.executionrules.recipes.Recipe;
import com.amazon.tv.devicecontrol.util.Logger;

/**
 * A recipe that sets multiplier value on the volume functions.
 *
 */
public class SetVolumeExecutionContextRecipe extends Recipe {
    /**
     * Class tag used for every log line this recipe writes.
     */
    private static final String TAG = "SetVolumeExecutionContextRecipe";

    /**
     * Volume steps to be applied on the volume function; -1 means the device configuration is used if set.
     */
    private final int volumeSteps;

    /**
     * Constructor.
     *
     * @param volumeSteps The value set on the volume functions.
     */
    public SetVolumeExecutionContextRecipe(final int volumeSteps) {
        this.volumeSteps = volumeSteps;
    }

    @Override
    public void cook(final Command command, final Device device, final boolean explicitlyRequest) {
        if (command.hasFunctionsToExecute()) {
            // The device configuration's increment is an Integer and may be null;
            // getVolumeStepsOrDefault handles that, but the configuration object itself must be
            // non-null.
            final int volumeStepsToSet = getVolumeStepsOrDefault(device.getConfiguration().getVolumeIncrement());
            // Only the first function to execute gets the multiplier; any later functions keep
            // theirs.
            final Function function = command.getFunctionsToExecute().get(0);
            Logger.i(TAG, "Setting volumeSteps for function: " + function + " to " + volumeStepsToSet);
            function.getExecutionContext().setMultiplier(volumeStepsToSet);
        } else {
            // Nothing is changed when the command has no functions; the recipe only logs.
            Logger.w(TAG, "Failed to apply recipe. Command has no functions. " + command);
        }
    }

    /**
     * Returns volume steps if the value is set on this recipe, otherwise device volume configuration volume
     * is returned if set.
     *
     * @param volumeStepsFromDeviceConfiguration Volume steps set in device configuration.
     * @return Volume steps.
     */
    private int getVolumeStepsOrDefault(final Integer volumeStepsFromDeviceConfiguration) {
        final int resultVolumeSteps;
        // The recipe's own value wins unless it is -1. For example, -1 with a configured 3 gives
        // 3, 2 with a configured 3 gives 2, and -1 with no configuration gives -1.
        if (volumeSteps == -1 && volumeStepsFromDeviceConfiguration != null) {
            Logger.i(TAG, "Using volume steps from device configuration.");
            resultVolumeSteps = volumeStepsFromDeviceConfiguration;
        } else {
            resultVolumeSteps = volumeSteps;
        }
        return resultVolumeSteps;
    }
}
