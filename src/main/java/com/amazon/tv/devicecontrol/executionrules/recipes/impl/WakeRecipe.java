package com.amazon.tv.devicecontrol.executionrules.recipes.impl;

import com.amazon.tv.devicecontrol.commons.Definitions;

/**
 * A recipe which transforms an {@link Definitions.DeviceFunction#POWER_ON} function into a Wake function.
 *
 */
public class WakeRecipe extends FunctionSubstituteRecipe {

    public WakeRecipe() {
        // No protocol is set here, unlike the un-mute recipe, which limits itself to IR.
        super(FunctionSubstituteRequest.builder()
                .toSubstitute(Definitions.DeviceFunction.POWER_ON)
                .substituteWith(Definitions.DeviceFunction.WAKE)
                .build());
    }
}
