/*
 * Replaces a command's functions with a scripted key sequence that steps a device through its
 * inputs. cook asks the subclass whether to skip, then clears the command, asks the subclass for
 * an execution configuration and, if it is executable, builds an optional pause, the input-scroll
 * entry key, the direction presses, an optional OK and an optional EXIT, each timed by the
 * injected configuration. The sequence is collected in an instance list, copied into the command
 * at the end, and the command is marked cooked under the subclass's recipe class.
 */
package com.amazon.tv.devicecontrol.executionrules.recipes.impl;

import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.commands.function.Function;
import com.amazon.tv.devicecontrol.commands.function.WaitFunction;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.executionrules.recipes.Recipe;
import com.amazon.tv.devicecontrol.inputscroll.InputScrollConfigurationTransformer;
import com.amazon.tv.devicecontrol.inputscroll.model.InputScrollDirectionType;
import com.amazon.tv.devicecontrol.inputscroll.model.InputScrollExecutionConfiguration;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseInputScrollRecipe extends Recipe {

    /**
     * Fixed wait before EXIT, not taken from the configuration.
     */
    protected static final long DEFAULT_POWER_SEPARATION_BEFORE_EXIT_MS = 1000L;

    /**
     * Working list reused by every cook call on this instance; it is cleared at the start of each
     * build.
     */
    private final List<Function> functionsToExecute = new ArrayList<>();

    protected ConfigurationContract.DeviceConfiguration.InputScrollConfiguration inputScrollConfiguration;

    protected BaseInputScrollRecipe(final ConfigurationContract.DeviceConfiguration.InputScrollConfiguration inputScrollConfiguration) {
        // The configuration is passed through the transformer once, at construction, and that
        // result is used for every later cook.
        this.inputScrollConfiguration =
                InputScrollConfigurationTransformer.initializeInputScrollConfiguration(inputScrollConfiguration);
    }

    @Override
    public void cook(Command command, Device device, boolean afterErrorRecovery) {
        if (avoidRecipe(command)) {
            return;
        }
        buildRecipe(command);
    }

    private void buildRecipe(final Command command) {
        // The command is emptied before the configuration is checked, so a non-executable
        // configuration leaves the command with no functions.
        clearExistingFunctions(command);

        InputScrollExecutionConfiguration inputSourceScrollExecutionConfiguration =
                this.getInputScrollExecutionConfiguration(command);

        // The order of these calls is the order of the keys sent, so reordering them changes what
        // the device sees.
        if (inputSourceScrollExecutionConfiguration.isConfigurationExecutable()) {
            addFireTvStartingFunction();
            addInputScrollEntryFunction();
            addFunctionsToNavigateBetweenInputs(inputSourceScrollExecutionConfiguration);
            addConfirmationFunction();
            addExitFunction();
            applyRecipe(command);
        }

        // The command is marked cooked even when nothing was built.
        markRecipeAsCooked(command);
    }

    private void addFunctionsToNavigateBetweenInputs(InputScrollExecutionConfiguration inputSourceScrollExecutionConfiguration) {
        final DeviceFunction direction = getNavigationFunction(inputSourceScrollExecutionConfiguration.getDirectionType());

        // Nothing is sent when the multiplier is 0.
        for (int i = 0; i < inputSourceScrollExecutionConfiguration.getCommandMultiplier(); i++) {
            // Each direction press is preceded by a wait: a multiplier of 2 in direction DOWN
            // gives wait, DPAD_DOWN, wait, DPAD_DOWN.
            addWaitTimeFunction(inputScrollConfiguration.getInputScrollSeparationMs());
            addFunction(direction);
        }
    }

    private void applyRecipe(final Command command) {
        // A copy is installed so that clearing the working list on the next cook does not empty
        // this command.
        command.functionsToExecute = new ArrayList<>(functionsToExecute);
    }

    private void addFireTvStartingFunction() {
        // Adds only the pause configured for after a home command, and only when the subclass does
        // not ignore the home start and the configuration asks for it.
        if (!ignoreStartFromHomePosition() && inputScrollConfiguration.getStartFromHomePosition()) {
            addWaitTimeFunction(inputScrollConfiguration.getPauseAfterHomeCommandMs());
        }
    }

    private void addInputScrollEntryFunction() {
        addFunction(DeviceFunction.INPUT_SCROLL);

        // With the flag set the sequence is INPUT_SCROLL, wait, INPUT_SCROLL, using the same
        // separation as the direction presses.
        if (inputScrollConfiguration.getSendEntryInputTwice()) {
            addWaitTimeFunction(inputScrollConfiguration.getInputScrollSeparationMs());
            addFunction(DeviceFunction.INPUT_SCROLL);
        }
    }

    private void addConfirmationFunction() {
        if (inputScrollConfiguration.getSendConfirmationCommand()) {
            addWaitTimeFunction(inputScrollConfiguration.getPauseBeforeConfirmationCommandMs());
            addFunction(DeviceFunction.DPAD_OK);
        }
    }

    private void addExitFunction() {
        if (inputScrollConfiguration.getSendExitCommand()){
            addWaitTimeFunction(DEFAULT_POWER_SEPARATION_BEFORE_EXIT_MS);
            addFunction(DeviceFunction.EXIT);
        }
    }

    protected DeviceFunction getNavigationFunction(final InputScrollDirectionType directionType) {
        switch (directionType) {
            case UP:
                return DeviceFunction.DPAD_UP;
            case DOWN:
                return DeviceFunction.DPAD_DOWN;
            case LEFT:
                return DeviceFunction.DPAD_LEFT;
            case RIGHT:
                return DeviceFunction.DPAD_RIGHT;
            default:
                // Any other direction type falls back to pressing the input-scroll key again.
                return DeviceFunction.INPUT_SCROLL;
        }
    }

    protected void addFunction(final DeviceFunction function) {
        functionsToExecute.add(new Function(function));
    }

    protected void addWaitTimeFunction(final long millis) {
        functionsToExecute.add(new WaitFunction(DeviceFunction.BLOCK_QUEUE, millis));
    }

    private void clearExistingFunctions(final Command command) {
        // Both lists are cleared: the command's own list and the working list left over from the
        // previous build.
        command.functionsToExecute.clear();
        functionsToExecute.clear();
    }

    private void markRecipeAsCooked(final Command command) {
        // Keyed by the class the subclass reports, so other recipes can check whether this
        // input-scroll recipe already ran.
        command.cooked.put(this.getInputScrollRecipe(), true);
    }

    /**
     * Returns the live working list, not a copy, so it reflects the most recent build.
     */
    List<Function> getFunctionsToExecute() {
        return functionsToExecute;
    }

    protected abstract boolean avoidRecipe(final Command command);

    protected abstract InputScrollExecutionConfiguration getInputScrollExecutionConfiguration(final Command command);

    protected abstract Class<? extends BaseInputScrollRecipe> getInputScrollRecipe();

    protected abstract boolean ignoreStartFromHomePosition();
}
