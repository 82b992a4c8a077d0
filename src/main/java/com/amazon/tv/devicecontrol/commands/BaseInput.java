/*
 * Concrete Input that adds nothing of its own: its constructor forwards the descriptor class,
 * function list, listener and code unchanged to Input.
 */
package com.amazon.tv.devicecontrol.commands;

import com.amazon.tv.devicecontrol.commands.function.Function;
import com.amazon.tv.devicecontrol.protocols.descriptors.ProtocolDescriptor;

import java.util.List;

/**
 * Base input class.
 */
public class BaseInput extends Input {
    public BaseInput(Class<? extends ProtocolDescriptor> descriptor, List<Function> commands, CommandListener callback, long code) {
        super(descriptor, commands, callback, code);
    }
}
