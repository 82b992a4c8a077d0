/*
 * Abstract macro that also carries an input-scroll configuration, with Lombok-generated getter and
 * setter.
 */
package com.amazon.tv.devicecontrol.commands;

import com.amazon.tv.devicecontrol.commands.function.Function;
import com.amazon.tv.devicecontrol.executionrules.macrorecipes.Macro;
import com.amazon.tv.devicecontrol.inputscroll.model.InputScrollExecutionConfiguration;
import com.amazon.tv.devicecontrol.protocols.descriptors.ProtocolDescriptor;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

public abstract class Input extends Macro {

    @Getter
    @Setter
    private InputScrollExecutionConfiguration inputScrollExecutionConfiguration;

    /**
     * Package-private, so only subclasses in this package can call it; arguments pass unchanged to
     * Macro.
     */
    Input(Class<? extends ProtocolDescriptor> protocolClass, List<Function> functions, CommandListener listener, long protocolClassUid) {
        super(protocolClass, functions, listener, protocolClassUid);
    }
}
