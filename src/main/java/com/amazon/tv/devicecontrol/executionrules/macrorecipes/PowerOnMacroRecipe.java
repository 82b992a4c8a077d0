/*
 * Asks for a wait of the constructor-given duration after power-on commands; because the base
 * recipe only handles Macro instances, a PowerCommandOn that is not a Macro gets no wait.
 */
package com.amazon.tv.devicecontrol.executionrules.macrorecipes;

import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.commands.impl.PowerCommandOn;

public class PowerOnMacroRecipe extends AddWaitCommandMacroRecipe {
    private long waitTime;

    public PowerOnMacroRecipe(long waitTime) {
        this.waitTime = waitTime;
    }

    @Override
    protected boolean applicableOnCommand(Command command) {
        return command instanceof PowerCommandOn;
    }

    @Override
    protected long getWaitTime() {
        return waitTime;
    }
}
