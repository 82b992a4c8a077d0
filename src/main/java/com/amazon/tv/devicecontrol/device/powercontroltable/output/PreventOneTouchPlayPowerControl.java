/*
 * Executes every command but refuses all CEC replication: One Touch Play, CEC standby, CEC power
 * on and CEC input. It overrides state detection for every function, unlike the allow-all and
 * allow-none controls, which never override it.
 */
package com.amazon.tv.devicecontrol.device.powercontroltable.output;

import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;

/**
 * Instance of PowerControl that executes commands but skips all CEC replication, including
 * One Touch Play.
 */
public class PreventOneTouchPlayPowerControl implements PowerControl {
    @Override
    public boolean shouldExecuteCommand(DeviceFunction function) {
        return true;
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
        return true;
    }
}
