/*
 * Abstract layer between Protocol and the IR blaster protocols; it only passes the proxy and
 * descriptor up, with no added behavior.
 */
package com.amazon.tv.devicecontrol.protocols.implementations;

import com.amazon.tv.devicecontrol.protocols.descriptors.ProtocolDescriptor;
import com.amazon.tv.devicecontrol.proxy.ExecutorProxy;

public abstract class IrBaseProtocol<D extends ProtocolDescriptor, P extends ExecutorProxy> extends Protocol<D, P> {

    public IrBaseProtocol(P proxy, D descriptor) {
        super(proxy, descriptor);
    }
}
