package com.amazon.tv.devicecontrol.executionrules.macrorecipes;

import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.device.ExecuteCommandRequest;

import java.util.List;

/**
 * A Macro recipe is a set of instructions to transform a command into a {@link Macro}.
 * This is the abstract definition of the recipe.
 */
public abstract class MacroRecipe {
    /**
     * This method applies the recipe to a certain command.
     * The conditions in which this method can be applied depends on the specific recipe.
     * @param command the request containing the command, this may not be needed but useful to know
     * @param first command to apply the recipe to
     * @param device Device that will run the command
     * @return a list of commands which starts with the given command and may contain commands added by the recipe
     */
    public abstract List<Command> cook(ExecuteCommandRequest command, Command first, Device device);

    /**
     * Returns true if the recipe should be applied to the given command.
     *
     * @param command the command to figure out if the recipe is applicable
     */
    protected abstract boolean applicableOnCommand(Command command);
}
