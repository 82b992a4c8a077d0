package com.amazon.tv.devicecontrol.commands.impl;

import com.amazon.tv.devicecontrol.commands.CommandListener;
import com.amazon.tv.devicecontrol.commands.function.Function;
import com.amazon.tv.devicecontrol.commands.function.WaitFunction;
import com.amazon.tv.devicecontrol.executionrules.macrorecipes.Macro;
import com.amazon.tv.devicecontrol.protocols.descriptors.ProtocolDescriptor;

import java.util.List;

/**
 * Represents a wait command used to
 * keep a certain time period between sending commands.
 *
 */
public class WaitCommand extends Macro {
    /**
     * Constructor.
     * @param protocolDescriptor the protocol descriptor to be used for extracting the protocol.
     * @param functions the functions.
     * @param commandListener the command listener.
     * @param recipeRequestTimeoutInMillis the request's timeout in milliseconds.
     */
    public WaitCommand(Class<? extends ProtocolDescriptor> protocolDescriptor, List<Function> functions, CommandListener commandListener, long recipeRequestTimeoutInMillis) {
        // The wait accessors require functionsToExecute to be non-empty with a WaitFunction first.
        // Otherwise they throw IndexOutOfBoundsException or ClassCastException.
        super(protocolDescriptor, functions, commandListener, recipeRequestTimeoutInMillis);
    }

    /**
     * Sets the wait time of the first function.
     *
     */
    public void setWaitTime(long waitTime) {
      ((WaitFunction)functionsToExecute.get(0)).setWaitTime(waitTime);
    }

    /**
     * Returns the wait time of the first function.
     * @return the wait time.
     */
    public long getWaitTime() {
        // Only the first function is read or written, and any later functions are ignored.
        return ((WaitFunction)functionsToExecute.get(0)).getWaitTime();
    }
}
