/*
 * Runs a DccDirective by asking the DeviceControlCoreInterface for its command sequence, then
 * passing that sequence and the caller's callback to the CommandExecutorInterface, which is left
 * to report success or failure.
 */
package com.amazon.tv.devicecontrol.api.controller.impl;

import com.amazon.tv.devicecontrol.commands.ApiCallback;
import com.amazon.tv.devicecontrol.dcc.CommandExecutorInterface;
import com.amazon.tv.devicecontrol.dcc.DeviceControlCoreInterface;
import com.amazon.tv.devicecontrolcore.models.DccDirective;

public class DccDirectiveExecutor {

    private static final String TAG = "DccDirectiveExecutor";

    private final DeviceControlCoreInterface dcc;
    private final CommandExecutorInterface commandExecutor;

    public DccDirectiveExecutor(DeviceControlCoreInterface dcc,
                                CommandExecutorInterface commandExecutor) {
        this.dcc = dcc;
        this.commandExecutor = commandExecutor;
    }

    void executeDirective(DccDirective directive, ApiCallback callback) {
        commandExecutor.runSequence(dcc.getSequence(directive), callback);
    }

}
