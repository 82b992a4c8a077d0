/*
 * Restrictive PowerControl that answers no to every query: no command is executed for any
 * function, no CEC One Touch Play, standby, power on or input is sent, and state detection is
 * never overridden.
 */
package com.amazon.tv.devicecontrol.device.powercontroltable.output;

import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;

/**
 * Instance of PowerControl interface that controls everything off.
 */
public class AllowNoPowerControls implements PowerControl {
    @Override
    public boolean shouldExecuteCommand(DeviceFunction function) {
        return false;
    }

    @Override
    public boolean shouldExecuteOneTouchPlay() {
        return false;
    }

    @Override
    public boolean shouldExecuteCecStandby() {
        return false;
    }

    @Override
    public boolean shouldExecuteCecPowerOn() {
        return false;
    }

    @Override
    public boolean shouldExecuteCecInput() {
        return false;
    }

    @Override
    public boolean shouldOverrideStateDetection(DeviceFunction function) {
        return false;
    }
}
