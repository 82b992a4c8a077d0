/*
 * Decides power control from a map keyed by CommandFunction options. Execution checks look only at
 * whether a key is present, while state-detection overrides read the mapped Boolean, so an entry
 * mapped to false still lets the command run but does not override detection. POWER_ON and
 * POWER_OFF share the IR_POWER_DISCRETE entry, and every input function shares DISCRETE_INPUT; the
 * CEC checks each test their own key.
 */
package com.amazon.tv.devicecontrol.device.powercontroltable.output;

import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;
import com.amazon.tv.devicecontrol.util.Booleans;

import java.util.Arrays;
import java.util.Map;

/**
 * Instance of PowerControl having explicit power control settings.
 */
public class PowerControlImpl implements PowerControl {
    /**
     * Kept as the reference passed to the constructor, so later changes to the caller's map change
     * these answers.
     */
    private final Map<CommandFunction, Boolean> allowedFunctions;

    public PowerControlImpl(Map<CommandFunction, Boolean> allowedFunctions) {
        this.allowedFunctions = allowedFunctions;
    }

    public Map<CommandFunction, Boolean> getAllowedFunctions() {
        return allowedFunctions;
    }

    @Override
    public boolean shouldExecuteCommand(DeviceFunction function) {
        if (DeviceFunction.POWER_ON.equals(function)) {
            return allowedFunctions.containsKey(CommandFunction.IR_POWER_DISCRETE);
        } else if (DeviceFunction.POWER_OFF.equals(function)) {
            return allowedFunctions.containsKey(CommandFunction.IR_POWER_DISCRETE);
        } else if (DeviceFunction.POWER_TOGGLE.equals(function)) {
            return allowedFunctions.containsKey(CommandFunction.IR_POWER_TOGGLE);
        } else if (DeviceFunction.SAFE_WAKE.equals(function)) {
            return allowedFunctions.containsKey(CommandFunction.SAFE_WAKE);
        } else if (DeviceFunction.WAKE.equals(function)) {
            return allowedFunctions.containsKey(CommandFunction.WAKE);
        } else if (function.isInput()) {
            return allowedFunctions.containsKey(CommandFunction.DISCRETE_INPUT);
        }
        //for anything else return true
        return true;
    }

    @Override
    public boolean shouldExecuteOneTouchPlay() {
        return allowedFunctions.containsKey(CommandFunction.CEC_OTP);
    }

    @Override
    public boolean shouldExecuteCecStandby() {
        return allowedFunctions.containsKey(CommandFunction.CEC_STANDBY);
    }

    @Override
    public boolean shouldOverrideStateDetection(DeviceFunction function) {
        if (DeviceFunction.POWER_ON.equals(function)) {
            // Reads the mapped value through Booleans.safeGet instead of key presence, so
            // {IR_POWER_DISCRETE=false} lets POWER_ON execute while this method gets its answer
            // from that false value.
            return Booleans.safeGet(allowedFunctions.get(CommandFunction.IR_POWER_DISCRETE));
        } else if (DeviceFunction.POWER_OFF.equals(function)) {
            return Booleans.safeGet(allowedFunctions.get(CommandFunction.IR_POWER_DISCRETE));
        } else if (DeviceFunction.POWER_TOGGLE.equals(function)) {
            return Booleans.safeGet(allowedFunctions.get(CommandFunction.IR_POWER_TOGGLE));
        } else if (DeviceFunction.SAFE_WAKE.equals(function)) {
            return Booleans.safeGet(allowedFunctions.get(CommandFunction.SAFE_WAKE));
        } else if (DeviceFunction.WAKE.equals(function)) {
            return Booleans.safeGet(allowedFunctions.get(CommandFunction.WAKE));
        } else if (function.isInput()) {
            return Booleans.safeGet(allowedFunctions.get(CommandFunction.DISCRETE_INPUT));
        }
        //for anything else return false
        return false;
    }

    @Override
    public boolean shouldExecuteCecPowerOn() {
        return allowedFunctions.containsKey(CommandFunction.CEC_POWER_ON);
    }

    @Override
    public boolean shouldExecuteCecInput() {
        return allowedFunctions.containsKey(CommandFunction.CEC_INPUT);
    }

    @Override
    public String toString() {
        // Shows only the keys, not their Boolean values, so the override settings do not appear in
        // this string.
        return "Allowed functions: " + Arrays.toString(allowedFunctions.keySet().toArray());
    }
}
