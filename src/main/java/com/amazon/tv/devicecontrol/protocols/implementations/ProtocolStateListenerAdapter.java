package com.amazon.tv.devicecontrol.protocols.implementations;

/**
 * Default implementation for the protocol state listener. Mostly as a helper. Do nothing
 */
public class ProtocolStateListenerAdapter implements ProtocolStateListener {

    /**
     * One shared no-op listener. It keeps no state, so it can be passed wherever a listener is
     * required.
     */
    public static final ProtocolStateListener DEFAULT_LISTENER = new ProtocolStateListenerAdapter();

    @Override
    public void protocolReady() {

    }
}
