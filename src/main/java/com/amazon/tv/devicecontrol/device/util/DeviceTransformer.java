/*
 * Converts optional device settings into wait and power recipes. Each static method returns null
 * when its setting is absent, so callers can skip it. Macro methods attach a macro recipe to a
 * command class, while function methods attach a recipe to a device function, most of them
 * POWER_ON.
 */
package com.amazon.tv.devicecontrol.device.util;

import com.amazon.tv.devicecontrol.commands.BaseInput;
import com.amazon.tv.devicecontrol.commands.impl.PowerCommandOn;
import com.amazon.tv.devicecontrol.commands.wrappers.FunctionRecipe;
import com.amazon.tv.devicecontrol.commands.wrappers.MacroClassRecipe;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.executionrules.macrorecipes.InputChangeMacroRecipe;
import com.amazon.tv.devicecontrol.executionrules.macrorecipes.PowerOnMacroRecipe;
import com.amazon.tv.devicecontrol.executionrules.recipes.impl.FunctionAfterRecipe;
import com.amazon.tv.devicecontrol.executionrules.recipes.impl.PowerOnRecipe;
import com.amazon.tv.devicecontrol.executionrules.recipes.impl.PowerToggleRecipe;

public class DeviceTransformer {

    /**
     * Private constructor, since the class only holds static factory methods.
     */
    private DeviceTransformer(){}

    public static MacroClassRecipe getPowerWaitMacro(Integer powerOnTimer){

        if(powerOnTimer == null){
            return null;
        }

        // Keyed on PowerCommandOn.class, so the wait applies to that command type; a timer of 500
        // becomes PowerOnMacroRecipe(500).
        return new MacroClassRecipe(PowerCommandOn.class, new PowerOnMacroRecipe(powerOnTimer));
    }

    public static MacroClassRecipe getInputWaitMacro(Integer inputSetWait){
        if(inputSetWait == null){
            return null;
        }

        // Keyed on BaseInput.class, so the wait is tied to input commands rather than to a device
        // function.
        return new MacroClassRecipe(BaseInput.class, new InputChangeMacroRecipe(inputSetWait));
    }

    public static FunctionRecipe getPowerWait(Integer powerOnTimer){
        if(powerOnTimer == null){
            return null;
        }

        return new FunctionRecipe(Definitions.DeviceFunction.POWER_ON, new PowerOnRecipe(powerOnTimer));
    }

    public static FunctionRecipe getTogglePowerOn(Boolean togglePowerOn){
        // Both null and false yield null; only an explicit true produces a recipe.
        if(togglePowerOn == null || !togglePowerOn){
            return null;
        }
        return new FunctionRecipe(Definitions.DeviceFunction.POWER_ON, PowerToggleRecipe.createForPowerOn());
    }

    public static FunctionRecipe getTogglePowerOff(Boolean togglePowerOff){
        if(togglePowerOff == null || !togglePowerOff){
            return null;
        }
        return new FunctionRecipe(Definitions.DeviceFunction.POWER_OFF, PowerToggleRecipe.createForPowerOff());
    }

    public static FunctionRecipe getExecuteOnDevicePowerOn(Definitions.DeviceFunction function){
        if(function == null){
            return null;
        }
        // The given function is wrapped in a FunctionAfterRecipe registered under POWER_ON, so it
        // is linked to power-on rather than to its own function.
        return new FunctionRecipe(Definitions.DeviceFunction.POWER_ON, new FunctionAfterRecipe(function));
    }

}
