/*
 * Removes every power-on and power-toggle function from a command's functions to execute, marking
 * each one skipped first, so the rest of the command runs without powering the device on or
 * toggling its power.
 */
package com.amazon.tv.devicecontrol.executionrules.recipes.impl;

import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.commands.function.Function;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.executionrules.recipes.Recipe;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.Iterator;

/**
 * Recipe that is used to skip execution of PowerOn or PowerToggle function.
 *
 */
public class SkipPowerOnFunctionRecipe extends Recipe {

    private static final String TAG = "SkipPowerOnFunctionRecipe";


    @Override
    public void cook(final Command command, final Device device, final boolean explicitlyRequest) {
        // An explicit iterator is used so that matching functions can be removed through
        // Iterator.remove while the list is still being walked.
        final Iterator<Function> functions = command.getFunctionsToExecute().iterator();
        while (functions.hasNext()) {
            final Function function = functions.next();
            if (Definitions.DeviceFunction.POWER_ON.equals(function.getFunction())
                    || Definitions.DeviceFunction.POWER_TOGGLE.equals(function.getFunction())) {

                Logger.i(TAG, String.format("Skipping execution of %s function.", function.getFunction()));
                // The function is marked skipped before it is taken out of the list to execute.
                function.skip();
                functions.remove();
            }
        }
    }
}
