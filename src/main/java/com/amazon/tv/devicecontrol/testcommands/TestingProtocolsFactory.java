/*
 * Builds test protocols from command context DTOs. It wraps the context's blast settings in a
 * protocol descriptor and hands that descriptor to the protocol factory of the current dependency
 * graph. The IR variant also passes the context and code to that factory. The Austin variant
 * passes only the descriptor.
 */
package com.amazon.tv.devicecontrol.testcommands;

import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.protocols.descriptors.AustinIrProtocolDescriptor;
import com.amazon.tv.devicecontrol.protocols.descriptors.IrProtocolDescriptor;
import com.amazon.tv.devicecontrol.protocols.implementations.AustinProtocol;
import com.amazon.tv.devicecontrol.protocols.implementations.IrBaseProtocol;
import com.amazon.tv.devicecontrol.util.Logger;

class TestingProtocolsFactory {

    private static final String TAG = "TestingProtocolsFactory";

    /**
     * Private constructor, because the class is only a holder for static factory methods.
     */
    private TestingProtocolsFactory() {}

    static IrBaseProtocol createIrProtocol(Dtos.IrCommandContext irCommandContext, Dtos.IrCode irCode) {
        // A Boolean wrapper, so a null value is logged as "null" and is passed on to the
        // descriptor.
        final Boolean isRemoteBlaster = irCommandContext.getIsRemoteBlaster();
        Logger.d(TAG, "Creating temporary IR protocol for testing - isRemoteBlaster: " + isRemoteBlaster);
        final IrProtocolDescriptor protocolDescriptor = new IrProtocolDescriptor(50, 20,
                irCommandContext.getBlastCount(),
                irCommandContext.getDutyCycle(),
                isRemoteBlaster);

        // Resolves the protocol factory from the dependency graph that is current when the call is
        // made, not at construction time.
        return DependencyInitializer.current().getProtocolFactory().createProtocol(protocolDescriptor,
                irCommandContext, irCode);
    }

    static AustinProtocol createAustinProtocol(Dtos.AustinIrCommandContext austinIrCommandContext) {
        Logger.d(TAG, "Creating temporary Austin protocol for testing");
        // The code set id is narrowed with intValue before it is widened to Long, so only values
        // inside int range keep their value; for a Long id of 2^32 + 5, this gives 5.
        final AustinIrProtocolDescriptor austinIrProtocolDescriptor = new AustinIrProtocolDescriptor(50, 20,
                austinIrCommandContext.getBlasterId(),
                Long.valueOf(austinIrCommandContext.getCodeSetId().intValue()),
                austinIrCommandContext.getBlastCount(),
                austinIrCommandContext.getDutyCycle());
        return DependencyInitializer.current().getProtocolFactory().createProtocol(austinIrProtocolDescriptor);
    }
}
