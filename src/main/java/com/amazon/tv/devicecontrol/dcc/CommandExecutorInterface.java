package com.amazon.tv.devicecontrol.dcc;

import com.amazon.tv.devicecontrol.commands.ApiCallback;
import com.amazon.tv.devicecontrolcore.models.DccCommandsContext;

/**
 * Executes a DCC command sequence.
 */
public interface CommandExecutorInterface {
    /**
     * Runs a command sequence.
     *
     * @param commandsContext A command sequence.
     * @param apiCallback A callback for reporting the execution state.
     */
    void runSequence(DccCommandsContext commandsContext, ApiCallback apiCallback);
}
