/*
 * Blocks other protocols for a fixed, constructor-given time whenever an Input macro's first
 * function is one that Utils.isOtaFunction accepts; any other macro passes through unchanged.
 */
package com.amazon.tv.devicecontrol.executionrules.recipes.impl;

import com.amazon.tv.devicecontrol.commands.Input;
import com.amazon.tv.devicecontrol.executionrules.macrorecipes.Macro;
import com.amazon.tv.devicecontrol.util.Utils;

public class InputChangeMacroRecipe extends BlockProtocolsMacroRecipe {
    private final long waitTime;

    public InputChangeMacroRecipe(long waitTime) {
        this.waitTime = waitTime;
    }

    @Override
    protected boolean isMatchingCommand(Macro command) {
        return command instanceof Input && Utils.isOtaFunction(command.getFirstFunction());
    }

    @Override
    protected long getWaitTime(Macro command) {
        return waitTime;
    }
}
