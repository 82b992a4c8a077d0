/*
 * Empties the function list of power-on and power-off commands so they execute nothing; every
 * other command passes through unchanged.
 */
package com.amazon.tv.devicecontrol.executionrules.recipes.impl;

import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.commands.impl.PowerCommandOff;
import com.amazon.tv.devicecontrol.commands.impl.PowerCommandOn;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.executionrules.recipes.Recipe;
import com.amazon.tv.devicecontrol.util.Logger;

/**
 * Simply deletes the functions of power on and power off commands.
 */

public class NoPowerRecipe extends Recipe {

    private static final String TAG = "NoPowerRecipe";

    public NoPowerRecipe() { }

    @Override
    public void cook(Command command, Device device, boolean withLock) {
        if(command instanceof PowerCommandOff || command instanceof PowerCommandOn){
            Logger.v(TAG, "applying No Power recipe");
            // Clearing an already empty list does nothing, so repeated calls need no cooked flag.
            command.functionsToExecute.clear();
        }
    }
}
