/*
 * Replaces the POWER_ON or POWER_OFF function with POWER_TOGGLE on the two IR descriptor classes
 * or when no protocol is known; other protocols keep the explicit function. The two factories
 * choose the target, and the private constructor keeps the target limited to those two functions.
 */
package com.amazon.tv.devicecontrol.executionrules.recipes.impl;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.recipe.RecipeModelProtocolType;

/**
 * Substitutes a power on or power off function with power toggle on IR protocols.
 */
public class PowerToggleRecipe extends FunctionSubstituteRecipe {

    private PowerToggleRecipe(Definitions.DeviceFunction deviceFunction) {
        super(FunctionSubstituteRequest.builder()
                .toSubstitute(deviceFunction)
                .substituteWith(Definitions.DeviceFunction.POWER_TOGGLE)
                .applicableOnProtocol(RecipeModelProtocolType.IR)
                .build());
    }

    public static PowerToggleRecipe createForPowerOn() {
        return new PowerToggleRecipe(Definitions.DeviceFunction.POWER_ON);
    }

    public static PowerToggleRecipe createForPowerOff() {
        return new PowerToggleRecipe(Definitions.DeviceFunction.POWER_OFF);
    }
}
