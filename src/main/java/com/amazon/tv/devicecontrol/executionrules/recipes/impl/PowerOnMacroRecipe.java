/*
 * Blocks other protocols for a fixed, constructor-given time after every PowerCommandOn macro; a
 * wait of zero or less leaves the macro alone.
 */
package com.amazon.tv.devicecontrol.executionrules.recipes.impl;

import com.amazon.tv.devicecontrol.commands.impl.PowerCommandOn;
import com.amazon.tv.devicecontrol.executionrules.macrorecipes.Macro;

public class PowerOnMacroRecipe extends BlockProtocolsMacroRecipe {
    private long waitTime;

    public PowerOnMacroRecipe(long waitTime) {
        this.waitTime = waitTime;
    }

    @Override
    protected boolean isMatchingCommand(Macro command) {
        return command instanceof PowerCommandOn;
    }

    @Override
    protected long getWaitTime(Macro command) {
        return waitTime;
    }
}
