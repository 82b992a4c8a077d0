/*
 * Selects Input commands whose first function passes Utils.isOtaFunction and asks for a follow-up
 * wait of the fixed duration given to the constructor; the base recipe adds no wait when that
 * duration is not positive.
 */
package com.amazon.tv.devicecontrol.executionrules.macrorecipes;

import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.commands.Input;
import com.amazon.tv.devicecontrol.util.Utils;

public class InputChangeMacroRecipe extends AddWaitCommandMacroRecipe {
    private final long waitTime;

    public InputChangeMacroRecipe(long waitTime) {
        this.waitTime = waitTime;
    }

    @Override
    protected boolean applicableOnCommand(Command command) {
        return command instanceof Input && Utils.isOtaFunction(command.getFirstFunction());
    }

    @Override
    protected long getWaitTime() {
        return waitTime;
    }
}
