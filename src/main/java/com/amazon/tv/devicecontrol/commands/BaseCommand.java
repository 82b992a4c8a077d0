package com.amazon.tv.devicecontrol.commands;

import com.amazon.tv.devicecontrol.commands.function.Function;
import com.amazon.tv.devicecontrol.executionrules.macrorecipes.Macro;
import com.amazon.tv.devicecontrol.protocols.descriptors.ProtocolDescriptor;

import java.util.List;

/**
 * Base command built from a protocol descriptor and a list of functions to be executed.
 */
public class BaseCommand extends Macro {
    /**
     * All arguments go to Macro unchanged. Descriptor, function list, listener and code are not
     * checked or altered here.
     */
    public BaseCommand(Class<? extends ProtocolDescriptor> descriptor, List<Function> functions, CommandListener callback, long code) {
        super(descriptor, functions, callback, code);
    }
}
