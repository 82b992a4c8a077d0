/*
 * Models a directive message as a mutable bean. It holds a payload version, a request context, a
 * Directive with its Header, Endpoint and raw JSON payload, and a Padding with the target device,
 * target activity, origin and dual mode state. Callers should check isValid before the name
 * checks, because those read the directive and its header without null checks.
 * hasFullyQualifiedName combines the namespace and name checks to tell which directive a payload
 * holds.
 */
package com.amazon.tv.devicecontrol.csmintegration.model.directive;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.device.Device;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Represents the top level structure of a Directive payload, with accessors for each field and
 * helpers to check the directive's namespace and name.
 */
public class DirectivePayload {
    private String payloadVersion;
    private String requestContext;
    private Directive directive;
    private Padding padding;

    public void setDirective(final Directive directive) {
        this.directive = directive;
    }

    public void setPadding(final Padding padding) {
        this.padding = padding;
    }

    public void setPayloadVersion(final String payloadVersion) {
        this.payloadVersion = payloadVersion;
    }

    public void setRequestContext(final String requestContext) {
        this.requestContext = requestContext;
    }

    public String getPayloadVersion() {
        return payloadVersion;
    }

    public String getRequestContext() {
        return requestContext;
    }

    public Directive getDirective() {
        return directive;
    }

    public Padding getPadding() {
        return padding;
    }

    /**
     * True only when both the namespace and the name match. Because && short-circuits, the name is
     * not compared once the namespace differs. For example, a header with namespace N and name M
     * matches (N, M) but not (N, X).
     */
    public boolean hasFullyQualifiedName(final String namespace, final String name) {
        return isForNamespace(namespace) && isNamed(name);
    }

    /**
     * Calls equals on the argument, so a null namespace stored in the header gives false. A null
     * argument, directive or header throws NullPointerException.
     */
    public boolean isForNamespace(final String namespace) {
        return namespace.equals(getDirective().getHeader().getNamespace());
    }

    /**
     * Works like isForNamespace but for the header name: a null stored name gives false, and a
     * null argument or a missing directive or header throws NullPointerException.
     */
    public boolean isNamed(final String name) {
        return name.equals(getDirective().getHeader().getName());
    }

    /**
     * Checks only the directive, its header and its JSON payload. The endpoint, the padding and
     * the top-level fields may still be null on a payload that passes.
     */
    public boolean isValid() {
        return getDirective() != null
            && getDirective().getHeader() != null
            && getDirective().getPayload() != null;
    }

    /**
     * Holds the target and origin details accompanying a directive.
     */
    public static class Padding {
        /**
         * The Padding fields are plain holders with no validation, so any of them may be null, for
         * instance targetDevice when it was never set.
         */
        private Device targetDevice;

        private Activity targetActivity;

        /**
         * The origin and the dual mode state are kept as free-form strings, and no values are
         * checked here.
         */
        private String directiveOrigin;

        private String dualModeState;

        public void setDirectiveOrigin(final String directiveOrigin) {
            this.directiveOrigin = directiveOrigin;
        }

        public void setDualModeState(final String dualModeState) {
            this.dualModeState = dualModeState;
        }

        public void setTargetActivity(final Activity targetActivity) {
            this.targetActivity = targetActivity;
        }

        public void setTargetDevice(final Device targetDevice) {
            this.targetDevice = targetDevice;
        }

        public String getDirectiveOrigin() {
            return directiveOrigin;
        }

        public String getDualModeState() {
            return dualModeState;
        }

        public Device getTargetDevice() {
            return targetDevice;
        }

        public Activity getTargetActivity() {
            return targetActivity;
        }
    }

    /**
     * Represents the header of the directive received from the backend.
     */
    public static class Header {
        /**
         * The namespace of the directive.
         */
        private String namespace;

        /**
         * The name of the directive.
         */
        private String name;

        /**
         * The correlation token specific to each use case
         */
        private String correlationToken;

        /**
         * The header carries its own payload version, separate from the top-level payloadVersion
         * field of DirectivePayload.
         */
        private String payloadVersion;

        private String messageId;

        public void setCorrelationToken(final String correlationToken) {
            this.correlationToken = correlationToken;
        }

        public void setMessageId(final String messageId) {
            this.messageId = messageId;
        }

        public void setName(final String name) {
            this.name = name;
        }

        public void setNamespace(final String namespace) {
            this.namespace = namespace;
        }

        public void setPayloadVersion(final String payloadVersion) {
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

    /**
     * Represents the endpoint belonging to the directive received from the backend.
     */
    public static class Endpoint {
        private String endpointId;
        /**
         * The cookie map is stored and returned as the same reference, so later changes made
         * through either side are shared.
         */
        private Map<String, String> cookie;

        public void setCookie(final Map<String, String> cookie) {
            this.cookie = cookie;
        }

        public void setEndpointId(final String endpointId) {
            this.endpointId = endpointId;
        }

        public String getEndpointId() {
            return endpointId;
        }

        public Map<String, String> getCookie() {
            return cookie;
        }
    }

    /**
     * Represents the directive received from the backend.
     */
    public static class Directive {
        private Header header;
        private Endpoint endpoint;
        /**
         * The payload is kept as an untyped Gson JsonObject, and readers interpret its fields
         * themselves.
         */
        private JsonObject payload;

        public void setEndpoint(final Endpoint endpoint) {
            this.endpoint = endpoint;
        }

        public void setHeader(final Header header) {
            this.header = header;
        }

        public void setPayload(final JsonObject payload) {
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
}
