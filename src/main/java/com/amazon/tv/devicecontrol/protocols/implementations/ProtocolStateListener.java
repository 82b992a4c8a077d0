package com.amazon.tv.devicecontrol.protocols.implementations;

/**
 * Implemented by class that is interested in Protocol state changes.
 */
public interface ProtocolStateListener {

    /**
     * Method that will be invoked when the Protocol has ended the initialization process.
     */
    void protocolReady();
}
