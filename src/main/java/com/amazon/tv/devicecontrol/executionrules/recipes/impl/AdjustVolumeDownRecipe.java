/*
 * Names VOLUME_DOWN as the function the shared volume recipe repeats and spaces out, so a
 * multi-step volume-down command becomes that many single presses.
 */
package com.amazon.tv.devicecontrol.executionrules.recipes.impl;

import com.amazon.tv.devicecontrol.commands.function.Function;
import com.amazon.tv.devicecontrol.commons.Definitions;

public class AdjustVolumeDownRecipe extends AdjustVolumeRecipe {

    @Override
    protected boolean isTargetFunction(Function function) {
        return Definitions.DeviceFunction.VOLUME_DOWN == function.function;
    }
}
