/*
 * Permissive PowerControl that approves every command for any function and every CEC replication
 * step (One Touch Play, standby, power on and input), while never overriding state detection,
 * whatever function is passed.
 */
package com.amazon.tv.devicecontrol.device.powercontroltable.output;

import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;

/**
 * Instance of PowerControl that allows all powerControl.
 */
public class AllowAllPowerControls implements PowerControl {
    @Override
    public boolean shouldExecuteCommand(DeviceFunction function) {
        return true;
    }

    @Override
    public boolean shouldExecuteOneTouchPlay() {
        return true;
    }

    @Override
    public boolean shouldExecuteCecStandby() {
        return true;
    }

    @Override
    public boolean shouldExecuteCecPowerOn() {
        return true;
    }

    @Override
    public boolean shouldExecuteCecInput() {
        return true;
    }

    @Override
    public boolean shouldOverrideStateDetection(DeviceFunction function) {
        return false;
    }
}
