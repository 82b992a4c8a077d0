/*
 * Sets up a function substitution that replaces an un-mute function with a mute toggle, applied
 * only on the IR protocol.
 */
package com.amazon.tv.devicecontrol.executionrules.recipes.impl;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.recipe.RecipeModelProtocolType;

/**
 * A recipe which transforms an {@link Definitions.DeviceFunction#UN_MUTE} into MUTE_TOGGLE.
 *
 */
public class UnMuteToToggleRecipe extends FunctionSubstituteRecipe {

    public UnMuteToToggleRecipe() {
        // No wait is passed to the builder here, unlike in the un-duck substitution.
        super(FunctionSubstituteRequest.builder()
                .toSubstitute(Definitions.DeviceFunction.UN_MUTE)
                .substituteWith(Definitions.DeviceFunction.MUTE_TOGGLE)
                .applicableOnProtocol(RecipeModelProtocolType.IR)
                .build());
    }
}
