package com.amazon.tv.devicecontrol.executionrules.macrorecipes;

import com.amazon.tv.devicecontrol.commands.AggregateCommandCallback;
import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.commands.factories.CommandFactory;
import com.amazon.tv.devicecontrol.commands.function.WaitFunction;
import com.amazon.tv.devicecontrol.commands.impl.WaitCommand;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.device.ExecuteCommandRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Adds a wait command after a matching macro, at most once per recipe class for each macro.
 */
public abstract class AddWaitCommandMacroRecipe extends MacroRecipe {

    /**
     * A command that is not a Macro comes back alone and unchanged. A matching macro gives [macro,
     * wait], or just [macro] when the wait time is not positive.
     */
    @Override
    public List<Command> cook(ExecuteCommandRequest command, Command first, Device device) {
        if (!(first instanceof Macro)) {
            return new ArrayList<>(Arrays.asList(first));
        }

        Macro m = (Macro) first;
        List<Command> macros = new ArrayList<>(Arrays.asList(m));

        if (shouldApply(m)) {
            if (getWaitTime() > 0) {
                AggregateCommandCallback aggregateCommandCallback = null;
                if (command.getSequence() != null){
                    aggregateCommandCallback = command.getSequence().getCallback();
                }
                macros.add(makeWaitCommand(getWaitTime(), m.isShowLedOnExecute(), aggregateCommandCallback));
            }
            // The macro is marked even when no wait was added, so a second cook adds nothing.
            m.setRecipeApplied(this);
        }
        return macros;
    }

    /**
     * @return The duration of the wait command that {@link AddWaitCommandMacroRecipe} adds
     *  after a command it applies on; no wait command is added if it is not positive
     */
    protected abstract long getWaitTime();

    /**
     * @param command command that we want to know if this {@link AddWaitCommandMacroRecipe} should be applied on
     * @return true if this {@link AddWaitCommandMacroRecipe} is applicable on the given command and
     *  hasn't been applied on that macro previously, false otherwise
     */
    private boolean shouldApply(Macro command) {
        return applicableOnCommand(command) && !command.isApplied(this);
    }

    /**
     * The wait blocks the queue for waitTime. Inside a sequence, it shares the sequence callback,
     * and waitOne is called once for it.
     */
    private static Command makeWaitCommand(long waitTime, boolean shouldLowerLedBrightness, AggregateCommandCallback aggregateCommandCallback) {
        Command command = CommandFactory.getCommand(WaitCommand.class, null, new WaitFunction(Definitions.DeviceFunction.BLOCK_QUEUE, waitTime));
        command.setShowLedOnExecute(shouldLowerLedBrightness);

        if (aggregateCommandCallback != null){
            AggregateCommandCallback.setCallback(command, aggregateCommandCallback);
            aggregateCommandCallback.waitOne();
        }
        return command;
    }
}
