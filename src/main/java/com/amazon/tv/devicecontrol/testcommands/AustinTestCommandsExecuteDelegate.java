/*
 * Blasts one IR code over Austin for a test command. It takes the cached Austin protocol for the
 * command context and adds the code to it. It builds a command for the code's device function,
 * attaches the protocol and LED animation handling, and runs it as a one-command merged sequence.
 */
package com.amazon.tv.devicecontrol.testcommands;

import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.commands.CommandListener;
import com.amazon.tv.devicecontrol.commands.CommandUtils;
import com.amazon.tv.devicecontrol.commands.factories.CommandFactory;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.protocols.implementations.AustinProtocol;
import com.amazon.tv.devicecontrol.sequence.MergedSequence;
import com.amazon.tv.devicecontrol.sequence.SequenceExecutor;

public class AustinTestCommandsExecuteDelegate {

    private final TestingIrProtocolsCache protocolsCache;
    private final SequenceExecutor sequenceExecutor;

    public AustinTestCommandsExecuteDelegate(TestingIrProtocolsCache protocolsCache, SequenceExecutor sequenceExecutor) {
        this.protocolsCache = protocolsCache;
        this.sequenceExecutor = sequenceExecutor;
    }

    void execute(Dtos.AustinIrCommandContext austinIrCommandContext, Dtos.IrCode irCode, CommandListener commandListener) {
        // Protocols come from the shared cache, keyed by context, so codes added in earlier calls
        // with an equal context stay on the same protocol object.
        final AustinProtocol austinProtocol = protocolsCache.getAustinIrProtocol(austinIrCommandContext);
        austinProtocol.addCode(irCode);

        // The factory picks the command type from the code's device function; the listener passed
        // here receives the command's results.
        final Command command = CommandFactory.detectAppropriateCommand(irCode.getDeviceFunction(), commandListener);
        command.protocol = austinProtocol;

        CommandUtils.applyLedAnimationHandlingFor(command);
        sequenceExecutor.execute(MergedSequence.of(command));
    }
}
