/*
 * Appends one queue-blocking wait of waitAfter to a command's functions and records this class in
 * the command's cooked map, so that cooking the same command again adds nothing.
 */
package com.amazon.tv.devicecontrol.executionrules.recipes.impl;

import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.commands.function.WaitFunction;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.executionrules.recipes.Recipe;

public class SmartExitRecipe extends Recipe {
    long waitAfter;

    public SmartExitRecipe() {
    }

    @Override
    public void cook(Command command, Device device, boolean explicitlyRequested) {
        // A missing entry or a false entry both mean the command has not been cooked here yet, and
        // the null check keeps the Boolean cast from unboxing a null.
        if (command.cooked.get(SmartExitRecipe.class) == null || !(boolean)command.cooked.get(SmartExitRecipe.class)) {
            long waitAfter = this.waitAfter;
            // waitAfter starts at 0, so until setWaitAfter gives it a positive value no wait is
            // added, but the command is still marked as cooked.
            if (waitAfter > 0L) {
                command.functionsToExecute.add(new WaitFunction(Definitions.DeviceFunction.BLOCK_QUEUE, waitAfter));
            }

            command.cooked.put(SmartExitRecipe.class, true);
        }
    }

    public long getWaitAfter() {
        return this.waitAfter;
    }

    public void setWaitAfter(long waitAfter) {
        this.waitAfter = waitAfter;
    }
}
