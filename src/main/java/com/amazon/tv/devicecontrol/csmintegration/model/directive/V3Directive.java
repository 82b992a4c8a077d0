/*
 * Holds a V3 directive read from a SIM directive's JSON payload string, and exposes its header
 * fields, endpoint id, cookie id and payload through the shared Directive interface. create fills
 * the object through the given Serializer. Each getter then reads the nested Directive and its
 * Header or Endpoint. The getters that read the header check neither the directive nor the header
 * for null, so callers should check isValid first. Padding is the only state the object creates
 * itself; it is made lazily on first access.
 */
package com.amazon.tv.devicecontrol.csmintegration.model.directive;

import com.amazon.tv.devicecontrol.util.Optional;
import com.amazon.tv.devicecontrol.util.Serializer;
import com.google.common.collect.ImmutableMap;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class V3Directive implements com.amazon.tv.devicecontrol.csmintegration.model.directive.Directive {

    private static final String WRAPPED_DIRECTIVE_NAMESPACE = "SmartCloud";
    private static final String WRAPPED_DIRECTIVE_NAME = "Request";

    /**
     * Gson fills this from the JSON key "directive" or, failing that, "event", so both request and
     * event envelopes land in the same field; serialization always writes "directive".
     */
    @SerializedName(alternate = "event", value = "directive")
    private Directive directive;
    private String requestContext;
    private Padding padding;
    private String payloadVersion;

    @Override
    public String getRequestContext() {
        return requestContext;
    }

    public void setDirective(Directive directive) {
        this.directive = directive;
    }

    public Directive getDirective() {
        return directive;
    }

    /**
     * Deserializes only the payload string, so the result may lack a directive or header when the
     * JSON does not match; check isValid before calling the header getters.
     */
    public static V3Directive create(Serializer gsonUtil, amazon.speech.simclient.directive.Directive simDirective) {
        String payload = simDirective.getPayload();
        return gsonUtil.deserialize(payload, V3Directive.class);
    }

    @Override
    public String getEndpointId() {
        // The endpoint is optional and a missing one yields null, but the directive itself must be
        // non-null or this throws.
        return getDirective().getEndpoint() != null ? getDirective().getEndpoint().getEndpointId() : null;
    }

    @Override
    public String getNamespace() {
        // No null check on the directive or header here or in the other header getters; isValid
        // covers both.
        return getDirective().getHeader().getNamespace();
    }

    @Override
    public String getName() {
        return getDirective().getHeader().getName();
    }

    @Override
    public JsonObject getPayload() {
        return getDirective().getPayload();
    }

    @Override
    public Padding getPadding() {
        // Created once and kept, so later calls return the same Padding and changes a caller makes
        // to it persist on this directive.
        if (padding == null) {
            padding = new Padding();
        }
        return padding;
    }

    @Override
    public String getCorrelationToken() {
        return getDirective().getHeader().getCorrelationToken();
    }

    @Override
    public String getMessageId() {
        return getDirective().getHeader().getMessageId();
    }

    /**
     * Returns the device or activity id.
     *
     * @return the "id" from the endpoint cookie if present, otherwise the endpointId
     */
    @Override
    public String getDeviceOrActivityId() {
        String deviceOrActivityId = getDeviceOrActivityIdFromCookie();
        // Example: cookie {"id": "a1"} with endpointId "e9" gives "a1"; with no cookie, or a
        // cookie without "id", it gives "e9".
        return deviceOrActivityId != null ? deviceOrActivityId : getEndpointId();
    }

    /**
     * Reads the device or activity id from the endpoint cookie.
     *
     * @return the cookie's "id" value, or null if there is no endpoint, cookie or id
     */
    @Override
    public String getDeviceOrActivityIdFromCookie() {
        // A missing endpoint or cookie falls back to an empty map, so get("id") returns null
        // instead of throwing.
        return Optional.ofNullable(getDirective().getEndpoint())
                .map(Endpoint::getCookie)
                .orElse(ImmutableMap.of())
                .get("id");
    }

    // An enveloped directive has the name "Request" and the namespace "SmartCloud"
    public static boolean isEnvelopedDirective(amazon.speech.simclient.directive.Directive simDirective) {
        // The constants are the receivers of equals, so a null namespace or name gives false
        // rather than an exception.
        return WRAPPED_DIRECTIVE_NAMESPACE.equals(simDirective.getNamespace())
                && WRAPPED_DIRECTIVE_NAME.equals(simDirective.getName());
    }

    @Override
    public boolean isValid() {
        // The endpoint is not required, so a valid directive may still return null from
        // getEndpointId.
        return getDirective() != null
                && getDirective().getHeader() != null
                && getDirective().getPayload() != null;
    }

    /**
     * Inner JSON body; the payload stays a raw JsonObject because its shape depends on the
     * namespace and name.
     */
    public static class Directive {
        private Endpoint endpoint;
        private Header header;
        private JsonObject payload;

        public void setEndpoint(Endpoint endpoint) {
            this.endpoint = endpoint;
        }

        public void setHeader(Header header) {
            this.header = header;
        }

        public void setPayload(JsonObject payload) {
            this.payload = payload;
        }

        public Header getHeader() {
            return header;
        }

        public Endpoint getEndpoint() {
            return endpoint;
        }

        public JsonObject getPayload() {
            return payload;
        }
    }

    public static class Header {
        private String correlationToken;
        private String messageId;
        private String name;
        private String namespace;
        private String payloadVersion;

        public void setCorrelationToken(String correlationToken) {
            this.correlationToken = correlationToken;
        }

        public void setMessageId(String messageId) {
            this.messageId = messageId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNamespace(String namespace) {
            this.namespace = namespace;
        }

        public void setPayloadVersion(String payloadVersion) {
            this.payloadVersion = payloadVersion;
        }

        public String getNamespace() {
            return namespace;
        }

        public String getName() {
            return name;
        }

        public String getCorrelationToken() {
            return correlationToken;
        }

        public String getPayloadVersion() {
            return payloadVersion;
        }

        public String getMessageId() {
            return messageId;
        }
    }

    public static class Endpoint {
        /**
         * Free-form string pairs; only the "id" key is read, by getDeviceOrActivityIdFromCookie.
         */
        private Map<String, String> cookie;
        private String endpointId;

        public void setCookie(Map<String, String> cookie) {
            this.cookie = cookie;
        }

        public void setEndpointId(String endpointId) {
            this.endpointId = endpointId;
        }

        public String getEndpointId() {
            return endpointId;
        }

        public Map<String, String> getCookie() {
            return cookie;
        }
    }
}
