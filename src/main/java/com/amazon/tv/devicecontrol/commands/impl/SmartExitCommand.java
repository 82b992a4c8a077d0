package com.amazon.tv.devicecontrol.commands.impl;

import com.amazon.tv.devicecontrol.commands.CommandListener;
import com.amazon.tv.devicecontrol.commands.function.Function;
import com.amazon.tv.devicecontrol.executionrules.macrorecipes.Macro;
import com.amazon.tv.devicecontrol.protocols.descriptors.ProtocolDescriptor;

import java.util.List;

/**
 * Represents a smart exit command that can be executed by the Device Control.
  */
public class SmartExitCommand extends Macro {
    /**
     * Constructor.
     * @param protocolDescriptor the protocol descriptor to be used for extracting the protocol.
     * @param functions the functions.
     * @param commandListener the command listener.
     * @param recipeRequestTimeoutInMillis the request's timeout in milliseconds.
     */
    public SmartExitCommand(Class<? extends ProtocolDescriptor> protocolDescriptor, List<Function> functions, CommandListener commandListener, long recipeRequestTimeoutInMillis) {
        // Adds no state or behaviour of its own. Every argument goes unchanged to Macro, so what
        // this command does comes from the functions list and descriptor passed in.
        super(protocolDescriptor, functions, commandListener, recipeRequestTimeoutInMillis);
    }
}
