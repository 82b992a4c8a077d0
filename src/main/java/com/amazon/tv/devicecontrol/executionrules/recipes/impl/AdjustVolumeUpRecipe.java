/*
 * Names VOLUME_UP as the function the shared volume recipe repeats and spaces out, so a multi-step
 * volume-up command becomes that many single presses.
 */
package com.amazon.tv.devicecontrol.executionrules.recipes.impl;

import com.amazon.tv.devicecontrol.commands.function.Function;
import com.amazon.tv.devicecontrol.commons.Definitions;

public class AdjustVolumeUpRecipe extends AdjustVolumeRecipe {

    @Override
    protected boolean isTargetFunction(Function function) {
        return Definitions.DeviceFunction.VOLUME_UP == function.function;
    }
}
