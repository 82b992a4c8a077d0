/*
 * Appends a BLOCK_QUEUE wait of the configured length to the end of every command it cooks, giving
 * the device time after power on; a zero or negative time adds nothing. There is no cooked flag,
 * so each call appends one more wait.
 */
package com.amazon.tv.devicecontrol.executionrules.recipes.impl;

import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.commands.function.WaitFunction;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.executionrules.recipes.Recipe;

public class PowerOnRecipe extends Recipe {

    /**
     * In milliseconds, as passed to WaitFunction; the setter affects only later cook calls.
     */
    long powerOnWaitTime;

    public PowerOnRecipe(long powerOnWaitTime) {
        this.powerOnWaitTime = powerOnWaitTime;
    }

    @Override
    public void cook(Command command, Device device, boolean withLock) {
        if (powerOnWaitTime > 0) {
            command.functionsToExecute.add(new WaitFunction(Definitions.DeviceFunction.BLOCK_QUEUE, powerOnWaitTime));
        }
    }

    public long getPowerOnWaitTime() {
        return powerOnWaitTime;
    }
    public void setPowerOnWaitTime(long waitTime) {
        this.powerOnWaitTime = waitTime;
    }
}
