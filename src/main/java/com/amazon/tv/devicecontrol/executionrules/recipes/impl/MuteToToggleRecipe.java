package com.amazon.tv.devicecontrol.executionrules.recipes.impl;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.recipe.RecipeModelProtocolType;

/**
 * When applied forces to execute {@link Definitions.DeviceFunction#MUTE_TOGGLE} function whenever the requested function is a
 * {@link Definitions.DeviceFunction#MUTE}.
 */
public class MuteToToggleRecipe extends FunctionSubstituteRecipe {

    /**
     * Only IR descriptor classes and a null protocol are affected; MUTE stays as it is on other
     * protocols.
     */
    public MuteToToggleRecipe() {
        super(FunctionSubstituteRequest.builder()
                .toSubstitute(Definitions.DeviceFunction.MUTE)
                .substituteWith(Definitions.DeviceFunction.MUTE_TOGGLE)
                .applicableOnProtocol(RecipeModelProtocolType.IR)
                .build());
    }
}
