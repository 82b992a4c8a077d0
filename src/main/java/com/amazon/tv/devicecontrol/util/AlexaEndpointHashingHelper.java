package com.amazon.tv.devicecontrol.util;

import com.amazon.tv.devicecontrol.csmintegration.model.event.AlexaDiscoveryResponseEventPayload.Capability;
import com.amazon.tv.devicecontrol.csmintegration.model.event.AlexaDiscoveryResponseEventPayload.Endpoint;

/**
 * Calculates MD5 hashes of an Endpoint returned in an Alexa discovery response
 */
public final class AlexaEndpointHashingHelper {
    private static final String ENDPOINT_SAVE_PREFIX = "ENDPOINT_HASH_";
    private static final String SEPARATOR = "_";

    private AlexaEndpointHashingHelper() {}

    /**
     * Prefixes hash keys to avoid key clashes
     */
    public static String getEndpointKey(String originalKey) {
        // For example, "abc" becomes "ENDPOINT_HASH_abc".
        return ENDPOINT_SAVE_PREFIX +  originalKey;
    }

    /**
     * Hash of the endpoint with its friendly name appended.
     */
    public static String getHashedEndpointValue(Endpoint endpoint) {
        // The friendly name is part of the hash input, so renaming an endpoint changes this hash
        // but not the one from getHashedEndpointValueOld.
        return Md5.md5(getHashEndpointBase(endpoint)
                .append(SEPARATOR)
                .append(endpoint.getFriendlyName())
                .toString());
    }

    /**
     * Used to get hash value w/o friendly name appended.
     */
    public static String getHashedEndpointValueOld(Endpoint endpoint) {
        return Md5.md5(getHashEndpointBase(endpoint).toString());
    }

    /**
     * Builds manufacturer, cookie "id" and each capability's hash component, joined by "_", e.g.
     * "maker_7_capA_capB". Capability order therefore changes the hash.
     */
    private static StringBuilder getHashEndpointBase(Endpoint endpoint) {
        StringBuilder builder = new StringBuilder();
        builder.append(endpoint.getManufacturerName())
                .append(SEPARATOR)
                .append(endpoint.getCookie().get("id"));

        for (Capability capability : endpoint.getCapabilities()) {
            builder.append(SEPARATOR);
            builder.append(capability.getHashComponent());
        }
        return builder;
    }
}
