/*
 * Builds the Protocol for a device by delegating to the descriptor's own createProtocol, passing
 * the state listener through unchanged.
 */
package com.amazon.tv.devicecontrol.protocols.descriptors;

import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.protocols.implementations.Protocol;
import com.amazon.tv.devicecontrol.protocols.implementations.ProtocolStateListener;

/**
 * Handles the protocol implementation instance creation.
 */
public class ProtocolCreator {
    /**
     * The descriptor must be non-null, or the call throws NullPointerException. The concrete
     * protocol returned depends on the descriptor's implementation.
     */
    public static Protocol createProtocol(ProtocolDescriptor descriptor, Device device, ProtocolStateListener protocolStateListener){
        return descriptor.createProtocol(device, protocolStateListener);
    }
}
