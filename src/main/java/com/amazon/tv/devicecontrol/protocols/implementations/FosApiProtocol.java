/*
 * Protocol sent through the FOS API proxy; it logs each function under an FTVE API tag and answers
 * support from the descriptor's function list.
 */
package com.amazon.tv.devicecontrol.protocols.implementations;

import com.amazon.tv.devicecontrol.commands.function.Function;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.fos.FosApiProxy;
import com.amazon.tv.devicecontrol.protocols.descriptors.FosApiProtocolDescriptor;
import com.amazon.tv.devicecontrol.util.Logger;

public class FosApiProtocol extends ApiProtocolBase<FosApiProtocolDescriptor, FosApiProxy> {

    private static final String TAG = "FosApiProtocol";

    public FosApiProtocol(FosApiProxy proxy, FosApiProtocolDescriptor descriptor) {
        super(proxy, descriptor);
    }

    @Override
    public void logFunction(Function function) {
        Logger.i(TAG,  "....taking function to execute [FTVE API] [" + deviceName + "]: " + function );
    }

    @Override
    public boolean isFunctionSupported(Definitions.DeviceFunction function) {
        // The descriptor's list decides support, and BLOCK_QUEUE is accepted even when unlisted.
        return descriptor.getFunctions().contains(function) || isProtocolIndependent(function);
    }

}
