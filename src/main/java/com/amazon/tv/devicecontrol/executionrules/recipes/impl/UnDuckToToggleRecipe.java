/*
 * Sets up a function substitution that replaces an un-duck function with a mute toggle on all
 * protocols. One injected wait is passed to the builder before the mute toggle is named and one
 * after it.
 */
package com.amazon.tv.devicecontrol.executionrules.recipes.impl;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.recipe.RecipeModelProtocolType;

/**
 * A recipe which transforms an {@link Definitions.DeviceFunction#UN_DUCK} function with additional wait time
 * to a {@link Definitions.DeviceFunction#MUTE_TOGGLE} function.
 *
 */
public class UnDuckToToggleRecipe extends FunctionSubstituteRecipe {

    public UnDuckToToggleRecipe(final Integer unDuckWaitSec, final Integer muteToggleWaitSec) {
        // A null argument becomes a wait of 0. For example, (null, 2) passes 0 before the mute
        // toggle and 2 after it.
        super(FunctionSubstituteRequest.builder()
                .toSubstitute(Definitions.DeviceFunction.UN_DUCK)
                .substituteWithWaitAsInjected(unDuckWaitSec != null ? Long.valueOf(unDuckWaitSec) : 0)
                .substituteWith(Definitions.DeviceFunction.MUTE_TOGGLE)
                .substituteWithWaitAsInjected(muteToggleWaitSec != null ? Long.valueOf(muteToggleWaitSec) : 0)
                .applicableOnProtocol(RecipeModelProtocolType.ALL)
                .build());
    }
}
