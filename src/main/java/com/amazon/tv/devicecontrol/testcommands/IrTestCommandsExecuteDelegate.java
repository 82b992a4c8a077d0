/*
 * Blasts one IR test code on every call. A new IR protocol is built from the context and code each
 * time, so nothing is cached here. It is attached to a command chosen by the code's device
 * function, given LED animation handling, and run as a one-command merged sequence.
 */
package com.amazon.tv.devicecontrol.testcommands;

import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.commands.CommandListener;
import com.amazon.tv.devicecontrol.commands.CommandUtils;
import com.amazon.tv.devicecontrol.commands.factories.CommandFactory;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.sequence.MergedSequence;
import com.amazon.tv.devicecontrol.sequence.SequenceExecutor;

public class IrTestCommandsExecuteDelegate {

    private final SequenceExecutor sequenceExecutor;

    public IrTestCommandsExecuteDelegate(SequenceExecutor sequenceExecutor) {
        this.sequenceExecutor = sequenceExecutor;
    }

    void execute(Dtos.IrCommandContext irCommandContext, Dtos.IrCode irCode, CommandListener commandListener) {
        final Command command = CommandFactory.detectAppropriateCommand(irCode.getDeviceFunction(), commandListener);
        // The protocol is built from this context and code only, so earlier calls leave no state
        // behind.
        command.protocol = TestingProtocolsFactory.createIrProtocol(irCommandContext, irCode);
        CommandUtils.applyLedAnimationHandlingFor(command);
        sequenceExecutor.execute(MergedSequence.of(command));
    }
}
