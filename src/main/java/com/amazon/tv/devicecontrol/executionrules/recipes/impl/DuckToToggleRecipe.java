/*
 * Substitutes MUTE_TOGGLE for DUCK on all protocol types. It passes waitBetweenFunctionsMax to
 * substituteWithWaitAsInjected, or 0 when the argument is null.
 */
package com.amazon.tv.devicecontrol.executionrules.recipes.impl;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.recipe.RecipeModelProtocolType;

public class DuckToToggleRecipe extends FunctionSubstituteRecipe {

    public DuckToToggleRecipe(Integer waitBetweenFunctionsMax) {
        super(FunctionSubstituteRequest.builder()
                .toSubstitute(Definitions.DeviceFunction.DUCK)
                .substituteWith(Definitions.DeviceFunction.MUTE_TOGGLE)
                .substituteWithWaitAsInjected(waitBetweenFunctionsMax != null ? waitBetweenFunctionsMax : 0L)
                .applicableOnProtocol(RecipeModelProtocolType.ALL)
                .build()
        );
    }
}
