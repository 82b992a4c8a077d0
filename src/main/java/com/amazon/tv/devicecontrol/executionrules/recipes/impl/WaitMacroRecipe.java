/*
 * Turns a WaitCommand into queue-blocking waits on the other protocols, using the command's own
 * wait time and adding nothing to the WaitCommand itself.
 */
package com.amazon.tv.devicecontrol.executionrules.recipes.impl;

import com.amazon.tv.devicecontrol.commands.impl.WaitCommand;
import com.amazon.tv.devicecontrol.executionrules.macrorecipes.Macro;

public class WaitMacroRecipe extends BlockProtocolsMacroRecipe {
    @Override
    protected long getWaitTime(Macro command) {
        if (command instanceof WaitCommand) {
            return ((WaitCommand) command).getWaitTime();
        } else {
            // Only reached by direct calls, since applyMacro asks for the time only after a match.
            return 0;
        }
    }

    @Override
    protected boolean isMatchingCommand(Macro command) {
        return command instanceof WaitCommand;
    }

    @Override
    protected void applyWaitOnCommand(Macro command, long waitTime) {
        //No additional wait to apply
    }

}
