/*
 * Repeats a command's first function so it runs multiplier times in total, then marks the command
 * as cooked so a second call adds nothing. For example, a multiplier of 3 turns [VOL_UP] into
 * [VOL_UP, VOL_UP, VOL_UP]; a multiplier of 1 or less only sets the cooked flag.
 */
package com.amazon.tv.devicecontrol.executionrules.recipes.impl;

import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.commands.function.Function;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.executionrules.recipes.Recipe;

public class MultiplierRecipe extends Recipe {

    private int multiplier;

    public MultiplierRecipe(int multiplier){
        this.multiplier = multiplier;
    }

    @Override
    public void cook(Command command, Device device, boolean withLock) {

        if (command.cooked.get(MultiplierRecipe.class) != null && command.cooked.get(MultiplierRecipe.class) == true) {
            return;
        }

        // Requires at least one function in the list when multiplier exceeds 1.
        if(multiplier != 1 && multiplier > 1){
            Function cmd = command.functionsToExecute.get(0);
            for(long idx = 0; idx < multiplier -1; idx++ ){
                // Each copy is a new Function built from the first one's device function alone, so
                // callbacks or locks on the original are not copied.
                command.functionsToExecute.add(new Function(cmd.function));
            }
        }

        command.cooked.put(MultiplierRecipe.class, true);
    }
}
