package com.amazon.tv.devicecontrol.executionrules.macrorecipes;

import com.amazon.tv.devicecontrol.commands.CommandListener;
import com.amazon.tv.devicecontrol.commands.function.Function;
import com.amazon.tv.devicecontrol.protocols.descriptors.ProtocolDescriptor;

import java.util.List;

/**
 * This is the simplest of macros, it just wraps a multi function command
 */
public class BaseMacro extends Macro {
    /**
     * Adds nothing to Macro. Its only extra over a plain multi-function command is the
     * applied-recipe tracking.
     */
    public BaseMacro(Class<? extends ProtocolDescriptor> descriptor, List<Function> functions, CommandListener executedListener, long groupingId) {
        super(descriptor, functions, executedListener, groupingId);
    }
}
