/*
 * Expands a matching macro into itself plus one queue-blocking wait command per protocol in the
 * device's blocking priority queue. The macro's finished callback and every wait command share one
 * WaitCoordinator, which ties the blocks to the macro's completion. Subclasses choose which macros
 * match, how long the wait lasts, and what wait, if any, is added to the macro itself.
 */
package com.amazon.tv.devicecontrol.executionrules.recipes.impl;

import com.amazon.tv.devicecontrol.commands.BaseCommand;
import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.commands.WaitCoordinator;
import com.amazon.tv.devicecontrol.commands.function.DistributedFunction;
import com.amazon.tv.devicecontrol.commands.function.Function;
import com.amazon.tv.devicecontrol.commands.function.WaitFunction;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.device.util.ProtocolPriorityModel;
import com.amazon.tv.devicecontrol.executionrules.macrorecipes.Macro;
import com.amazon.tv.devicecontrol.executionrules.macrorecipes.MacroRecipe;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for general macro recipes which block other protocols
 * while executing certain command
 */
public abstract class BlockProtocolsMacroRecipe extends MacroRecipe {
    private static final String TAG = BlockProtocolsMacroRecipe.class.getSimpleName();

    @Override
    public List<Command> applyMacro(Macro command, Device device) {
        // Every path returns this list with the macro first; only a positive wait on a first-time
        // match adds more entries.
        ArrayList<Command> commandList = new ArrayList<>();
        if (shouldApply(command)) {
            long waitTime = getWaitTime(command);
            if (waitTime > 0) {

                // Example: a 3000 ms wait and two queued protocols yield the macro followed by two
                // wait commands, in queue order, all tied to this one coordinator.
                WaitCoordinator waitCoordinator = new WaitCoordinator(waitTime);
                command.setFinishedCallback(waitCoordinator.asFinished());
                applyWaitOnCommand(command, waitTime);
                commandList.add(command);

                //will be executed by protocols
                for (ProtocolPriorityModel model : device.getProtocolBlockingPriorityQueue()) {
                    // A fresh list per protocol, so no two wait commands share a function list.
                    ArrayList<Function> functionsList = new ArrayList<>();
                    functionsList.add(new DistributedFunction(waitCoordinator.asWait(), Definitions.DeviceFunction.BLOCK_QUEUE));
                    commandList.add(getWaitCommand(model, functionsList, command.isShowLedOnExecute()));
                }
            } else {
                commandList.add(command);
            }
        } else {
            commandList.add(command);
        }
        return commandList;
    }

    /**
     * Applies the wait on the command; subclasses may override this
     * @param command where the wait should be applied
     * @param waitTime duration of wait application for the command
     */
    protected void applyWaitOnCommand(Macro command, long waitTime) {
        command.functionsToExecute.add(new WaitFunction(Definitions.DeviceFunction.BLOCK_QUEUE, waitTime));
    }

    /**
     * Builds a command addressed to one protocol's descriptor class and id, carrying the given
     * functions and the macro's LED flag.
     */
    protected Command getWaitCommand(ProtocolPriorityModel model, ArrayList<Function> functionsList, boolean showLedOnExecute) {
        Command newCommand = new BaseCommand(
                model.getProtocolDescriptorClass(),
                functionsList,
                null,
                model.getProtocolDescriptorId());
        newCommand.setShowLedOnExecute(showLedOnExecute);
        return newCommand;
    }

    /**
     * A matching macro is marked as applied by this recipe on the first call, so a later call for
     * the same macro returns false and applyMacro passes it through alone. The mark is set even
     * when the wait time then turns out to be zero.
     */
    private boolean shouldApply(Macro command) {
        if (isMatchingCommand(command)) {
            if (!command.isApplied(this)) {
                command.setRecipeApplied(this);
                return true;
            } else {
                Logger.e(TAG, "PowerOnMacroRecipe already applied on command, macro is skipped");
            }
        }
        return false;
    }

    protected abstract long getWaitTime(Macro command);

    protected abstract boolean isMatchingCommand(Macro command);
}
