/*
 * Keeps Austin test protocols in a map keyed by command context, so repeated Austin commands with
 * an equal context reuse one protocol and the codes added to it. Entries are created lazily on the
 * first lookup and dropped only by clear().
 */
package com.amazon.tv.devicecontrol.testcommands;

import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.protocols.implementations.AustinProtocol;
import com.amazon.tv.devicecontrol.protocols.implementations.IrBaseProtocol;

import java.util.HashMap;
import java.util.Map;

public class TestingIrProtocolsCache {

    private final Map<String, IrBaseProtocol> irProtocolsCache = new HashMap<>();
    private final Map<String, AustinProtocol> austinProtocolsCache = new HashMap<>();

    public void clear() {
        irProtocolsCache.clear();
        austinProtocolsCache.clear();
    }

    /**
     * Lookup on a miss creates the protocol through the testing factory and stores it before
     * returning, so the next call with an equal key gets the same instance.
     */
    AustinProtocol getAustinIrProtocol(Dtos.AustinIrCommandContext austinIrCommandContext) {
        final String protocolKey = getKey(austinIrCommandContext);
        AustinProtocol austinProtocol = austinProtocolsCache.get(protocolKey);
        if (austinProtocol == null) {
            austinProtocol = TestingProtocolsFactory.createAustinProtocol(austinIrCommandContext);
            cacheAustinProtocol(protocolKey, austinProtocol);
        }
        return austinProtocol;
    }

    /**
     * The key is the context's toString, so two contexts whose string forms match share a protocol
     * even if they are different objects.
     */
    private static String getKey(Dtos.CommandContext commandContext) {
        return commandContext.toString();
    }

    private void cacheAustinProtocol(String protocolKey, AustinProtocol austinProtocol) {
        austinProtocolsCache.put(protocolKey, austinProtocol);
    }
}
