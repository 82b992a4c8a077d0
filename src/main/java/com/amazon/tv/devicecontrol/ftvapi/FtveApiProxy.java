/*
 * Connects the proxy base to FtveApiExecutor: each function passed to submit is run by the
 * executor with this proxy as its responder, so the executor calls respondFromExecutor on this
 * proxy when done.
 */
package com.amazon.tv.devicecontrol.ftvapi;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.protocols.descriptors.ProtocolDescriptor;
import com.amazon.tv.devicecontrol.proxy.ApiProxyBase;
import com.amazon.tv.devicecontrol.proxy.FunctionExecutionContext;

/**
 * Base proxy class for FTVE API
 */
public class FtveApiProxy extends ApiProxyBase {
    private final FtveApiExecutor executor;

    public FtveApiProxy(FtveApiExecutor executor,
                        ProtocolDescriptor protocolDescriptor,
                        Definitions.DeviceType deviceType) {
        super(protocolDescriptor, deviceType);
        this.executor = executor;
    }

    @Override
    protected void submit(Definitions.DeviceFunction deviceFunction, FunctionExecutionContext context) {
        // The executor's returned response is dropped; only the responder callback reports the
        // outcome.
        executor.processFunction(deviceFunction, this, deviceType, context);
    }


    @Override
    public void unLoad() {
        //not used
    }
}
