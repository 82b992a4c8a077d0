/*
 * Parses a speech Directive in the SmartCloud namespace into the fields shared by the pair,
 * refresh and unpair directives, and builds the replies to it. The constructor deserializes the
 * directive payload into a V3Directive. It copies that directive's request context, correlation
 * token and message id into a Context, and keeps the inner JSON payload and its pairId. The
 * subclasses shown check the directive name before calling this constructor, then may read more
 * from the payload. The two create methods pass the stored Context back so each reply carries the
 * request's identifiers.
 */
package com.amazon.tv.devicecontrol.austin.directive;

import amazon.speech.model.Directive;

import com.amazon.tv.devicecontrol.csmintegration.model.directive.V3Directive;
import com.amazon.tv.devicecontrol.csmintegration.model.event.Payload;
import com.amazon.tv.devicecontrol.util.Serializer;
import com.google.gson.JsonObject;

public class AustinDirective extends Payload {

    /**
     * Required namespace of each incoming directive; a null or different namespace makes the
     * constructor throw before anything is parsed.
     */
    static final String NAMESPACE = "SmartCloud";

    protected Context context;

    protected JsonObject payload;

    protected String appName;

    protected int pairId;

    public Context getContext() {
        return context;
    }

    public int getPairId() {
        return pairId;
    }

    public JsonObject getPayload() {
        return payload;
    }

    public String getAppName() {
        return appName;
    }

    /**
     * Order matters: Context and payload are set before pairId is read from payload. A payload
     * with no pairId member makes get return null, so getAsInt throws a NullPointerException and
     * no object is created.
     */
    protected AustinDirective(Serializer serializer, Directive directive) {
        if (!NAMESPACE.equals(directive.getNamespace())) {
            throw new IllegalArgumentException(
                "Invalid namespace! expected: " + NAMESPACE
                    + " - actual: " + directive.getNamespace());
        }

        com.amazon.tv.devicecontrol.csmintegration.model.directive.Directive v3Directive =
            serializer.deserialize(directive.getPayload(), V3Directive.class);

        context = new Context(v3Directive);
        payload = v3Directive.getPayload();
        pairId = payload.get("pairId").getAsInt();
    }

    /**
     * Builds an Alexa ErrorResponse event with the given code and message, addressed with this
     * directive's request context, correlation token and message id.
     */
    public AustinGenericResponse createErrorResponse(AustinGenericResponse.Error error, String message) {
        return AustinGenericResponse.errorResponse(context.getRequestContext(), context.getCorrelationToken(), context.getMessageId(), error, message);
    }

    public AustinGenericResponse createSuccessResponse() {
        return AustinGenericResponse.successResponse(context.getRequestContext(), context.getCorrelationToken(), context.getMessageId());
    }

    /**
     * Key block that the pair and refresh directives read from the payload's key object.
     */
    public static class Key {

        private String symmetricKey;

        private long expiringInMilliseconds;

        public String getSymmetricKey() {
            return symmetricKey;
        }

        public long getExpiringInMilliseconds() {
            return expiringInMilliseconds;
        }

        /**
         * Reads key.symmetricKey as a string and key.expiringInMilliseconds as a long. A missing
         * key object or member leads to a NullPointerException.
         */
        static Key fromJsonObject(JsonObject payload) {
            Key key = new Key();
            key.symmetricKey = payload.getAsJsonObject("key").get("symmetricKey").getAsString();
            key.expiringInMilliseconds = payload.getAsJsonObject("key").get("expiringInMilliseconds").getAsLong();

            return key;
        }
    }

    /**
     * Identifiers copied from the request so that a response can carry them back unchanged.
     */
    protected static class Context {

        private String requestContext;

        private String correlationToken;

        private String messageId;

        public String getRequestContext() {
            return requestContext;
        }

        public String getCorrelationToken() {
            return correlationToken;
        }

        public String getMessageId() {
            return messageId;
        }


        Context(com.amazon.tv.devicecontrol.csmintegration.model.directive.Directive directive) {
            this.requestContext = directive.getRequestContext();
            this.correlationToken = directive.getCorrelationToken();
            this.messageId = directive.getMessageId();
        }
    }
}
