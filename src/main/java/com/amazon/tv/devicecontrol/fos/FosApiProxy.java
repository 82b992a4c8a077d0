/*
 * Bridges the proxy base class to FosApiExecutor. Each submitted function goes to processFunction
 * with this proxy as responder, together with its device type. Set-volume support is read once
 * from the protocol descriptor and written into every context before dispatch.
 */
package com.amazon.tv.devicecontrol.fos;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.protocols.descriptors.FosApiProtocolDescriptor;
import com.amazon.tv.devicecontrol.proxy.ApiProxyBase;
import com.amazon.tv.devicecontrol.proxy.FunctionExecutionContext;

/**
 * Proxy that submits device functions to the {@link FosApiExecutor}.
 */
public class FosApiProxy extends ApiProxyBase {
    private final FosApiExecutor executor;
    private final boolean setVolumeSupported;

    public FosApiProxy(FosApiExecutor executor, FosApiProtocolDescriptor protocolDescriptor,
                                   Definitions.DeviceType deviceType) {
        super(protocolDescriptor, deviceType);
        this.executor = executor;
        setVolumeSupported = protocolDescriptor.isSetVolumeSupported();
    }

    /**
     * Nothing is released on unload, since the proxy holds only the executor and a boolean.
     */
    @Override public void unLoad() {

    }

    @Override protected void submit(Definitions.DeviceFunction function, FunctionExecutionContext context) {
        executor.processFunction(function, this, deviceType, updateSetVolumeSupported(context));
    }

    /**
     * Writes the flag into the caller's context object and returns that same object. A null
     * context is replaced by a new default one, so processFunction never receives null.
     */
    private FunctionExecutionContext updateSetVolumeSupported(FunctionExecutionContext context) {
        if (context == null) {
            context = new FunctionExecutionContext();
        }

        context.setSetVolumeSupported(setVolumeSupported);
        return context;
    }
}
