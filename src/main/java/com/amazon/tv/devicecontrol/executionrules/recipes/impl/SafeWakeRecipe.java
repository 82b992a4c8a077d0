package com.amazon.tv.devicecontrol.executionrules.recipes.impl;

import com.amazon.tv.devicecontrol.commons.Definitions;

/*
 * when Power ON command is called, we try to execute a safe wake command instead.
 */
public class SafeWakeRecipe extends FunctionSubstituteRecipe {

    /**
     * No protocol is given, so the builder default ALL applies: every listed descriptor class, and
     * a null protocol.
     */
    public SafeWakeRecipe() {
        super(FunctionSubstituteRequest.builder()
                .toSubstitute(Definitions.DeviceFunction.POWER_ON)
                .substituteWith(Definitions.DeviceFunction.SAFE_WAKE)
                .build());
    }

}
