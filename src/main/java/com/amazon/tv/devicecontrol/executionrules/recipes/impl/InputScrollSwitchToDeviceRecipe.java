/*
 * Cooks commands that are Input instances into an input-scroll step, taking the scroll
 * configuration the Input already carries. Non-input and already cooked commands are skipped
 * through avoidRecipe, and an Input without a configuration gets a non-executable one instead of
 * null. The scroll starts from the home position, unlike the plain input-scroll recipe.
 */
package com.amazon.tv.devicecontrol.executionrules.recipes.impl;

import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.commands.Input;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.inputscroll.model.InputScrollExecutionConfiguration;

public class InputScrollSwitchToDeviceRecipe extends BaseInputScrollRecipe {

    public InputScrollSwitchToDeviceRecipe(ConfigurationContract.DeviceConfiguration.InputScrollConfiguration inputScrollConfiguration) {
        super(inputScrollConfiguration);
    }

    @Override
    protected boolean avoidRecipe(Command command) {
        return isAlreadyCooked(command)
                || !isInput(command);
    }

    @Override
    protected InputScrollExecutionConfiguration getInputScrollExecutionConfiguration(Command command) {
        InputScrollExecutionConfiguration inputScrollExecutionConfiguration = null;
        // Checked again so the cast below is guarded even if this is called without avoidRecipe.
        if (isInput(command)) {
            inputScrollExecutionConfiguration = getInputScrollExecutionConfigurationFromInput(command);
        }
        // Never returns null: a missing configuration is replaced by a non-executable one.
        if (inputScrollExecutionConfiguration == null) {
            inputScrollExecutionConfiguration = InputScrollExecutionConfiguration.Factory.createNonExecutableConfiguration();
        }
        return inputScrollExecutionConfiguration;
    }

    @Override
    protected Class<? extends BaseInputScrollRecipe> getInputScrollRecipe() {
        return InputScrollSwitchToDeviceRecipe.class;
    }

    private InputScrollExecutionConfiguration getInputScrollExecutionConfigurationFromInput(final Command command) {
        final Input input = (Input) command;
        return input.getInputScrollExecutionConfiguration();
    }

    private boolean isInput(Command command) {
        return command instanceof Input;
    }

    @Override
    protected boolean ignoreStartFromHomePosition() {
        return false;
    }
}
