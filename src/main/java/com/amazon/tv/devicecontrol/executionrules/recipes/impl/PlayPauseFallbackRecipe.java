/*
 * Replaces a PLAY or PAUSE first function with PLAY_PAUSE when the device lacks that function but
 * supports PLAY_PAUSE. It checks that the command has functions, reads a per-recipe cooked flag,
 * and sets the flag only for PLAY or PAUSE commands, so other commands are checked again on later
 * calls.
 */
package com.amazon.tv.devicecontrol.executionrules.recipes.impl;

import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.executionrules.recipes.Recipe;
import com.amazon.tv.devicecontrol.util.Logger;

public class PlayPauseFallbackRecipe extends Recipe {

    private static final String TAG = "PlayPauseFallbackRecipe";

    public PlayPauseFallbackRecipe() { }

    @Override
    public void cook(Command command, Device device, boolean withLock) {

        if (!sanityChack(command)){
            Logger.i(TAG, "Command didn't pass sanity check: " + command);
            return;
        }

        if (command.cooked.get(PlayPauseFallbackRecipe.class) != null && command.cooked.get(PlayPauseFallbackRecipe.class) == true) {
            return;
        }

        // Only the first function is considered; later functions are left as they are.
        Definitions.DeviceFunction functionToCheck = command.getFirstFunction();

        // Falls back to PLAY_PAUSE when the device lacks a dedicated PLAY or PAUSE function
        if(functionToCheck.equals(Definitions.DeviceFunction.PLAY) || functionToCheck.equals(Definitions.DeviceFunction.PAUSE)){
            if(!device.isFunctionSupported(functionToCheck) && device.isFunctionSupported(Definitions.DeviceFunction.PLAY_PAUSE)){
                // Changes the existing Function in place, so its callbacks and lock are kept.
                command.functionsToExecute.get(0).setFunction(Definitions.DeviceFunction.PLAY_PAUSE);
            }
            // Set even when no change was needed, so a supported PLAY is not checked again.
            command.cooked.put(PlayPauseFallbackRecipe.class, true);
        }
    }

    /**
     * Null-safe, so a null command is logged and skipped instead of failing.
     */
    private boolean sanityChack(Command command){
        return     command          != null
                && command.functionsToExecute != null
                && command.functionsToExecute.size() != 0;
    }
}
