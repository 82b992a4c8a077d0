/*
 * Executes device functions through an FtveApiProxy, with support decided by the
 * FtveApiProtocolDescriptor. It logs each function it takes. It reports a function as supported
 * when the descriptor's function list contains it, or when the base class treats it as protocol
 * independent.
 */
package com.amazon.tv.devicecontrol.protocols.implementations;

import com.amazon.tv.devicecontrol.commands.function.Function;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.ftvapi.FtveApiProxy;
import com.amazon.tv.devicecontrol.led.LedManager;
import com.amazon.tv.devicecontrol.protocols.descriptors.FtveApiProtocolDescriptor;
import com.amazon.tv.devicecontrol.util.Logger;

public class FtveApiProtocol extends ApiProtocolBase<FtveApiProtocolDescriptor, FtveApiProxy> {
    private static final String TAG = "FtveApiProtocol";

    public FtveApiProtocol(FtveApiProxy apiProxy, LedManager ledManager, FtveApiProtocolDescriptor protocolDescriptor) {
        super(apiProxy, protocolDescriptor);
    }

    @Override
    public void logFunction(Function function) {
        Logger.i(TAG, "....taking function to execute [FTVE API] [" + deviceName + "]: " +
              function);
    }

    @Override
    public boolean isFunctionSupported(Definitions.DeviceFunction function) {
        // The descriptor list is checked first, so isProtocolIndependent is called only for
        // functions absent from that list.
        return descriptor.getFunctions().contains(function) || isProtocolIndependent(function);
    }

}
