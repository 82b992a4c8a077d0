/*
 * Abstract base for protocols driven through an API-style proxy; it adds no behavior and only
 * forwards the proxy and descriptor to Protocol.
 */
package com.amazon.tv.devicecontrol.protocols.implementations;

import com.amazon.tv.devicecontrol.protocols.descriptors.ProtocolDescriptor;
import com.amazon.tv.devicecontrol.proxy.ExecutorProxy;

public abstract class ApiProtocolBase<T extends ProtocolDescriptor, S extends ExecutorProxy> extends Protocol<T,S>{
    public ApiProtocolBase(S proxy, T descriptor) {
        super(proxy, descriptor);
    }
}
