/*
 * Builds the generic SmartCloud Response reply to a directive, for either success or error. A
 * static factory creates a GenericResponseEvent whose header namespace is Alexa and whose name is
 * Response or ErrorResponse. That header carries the request's correlation token and message id.
 * The private constructor then wraps the event in an EventWrapper inside a Response that also
 * holds the request context. The factories are package-private and are reached through
 * AustinDirective.createSuccessResponse and createErrorResponse.
 */
package com.amazon.tv.devicecontrol.austin.directive;

import com.amazon.tv.devicecontrol.csmintegration.model.event.Event;
import com.amazon.tv.devicecontrol.csmintegration.model.event.Header;
import com.amazon.tv.devicecontrol.csmintegration.model.event.Payload;

public class AustinGenericResponse extends AustinResponse<AustinResponse.EventWrapper> {

    private static final String NAMESPACE = "SmartCloud";

    private static final String NAME = "Response";

    /**
     * Creates an error response for Austin
     */
    static AustinGenericResponse errorResponse(String requestContext, String correlationToken, String messageId, Error error, String message) {
        GenericResponseEvent event = GenericResponseEvent.errorResponseEvent(correlationToken, messageId, new ErrorPayload(error, message));

        return new AustinGenericResponse(requestContext, event);
    }

    /**
     * Creates a success response for Austin
     */
    static AustinGenericResponse successResponse(String requestContext, String correlationToken, String messageId) {
        GenericResponseEvent event = GenericResponseEvent.successResponseEvent(correlationToken, messageId);

        return new AustinGenericResponse(requestContext, event);
    }

    /**
     * The outer Response is created first because getResponse returns null until setResponse has
     * run. The request context then goes on that Response, and the event goes inside the wrapper.
     */
    private AustinGenericResponse(String requestContext, GenericResponseEvent event) {
        EventWrapper<GenericResponseEvent> wrapper = new EventWrapper<>();
        wrapper.setEvent(event);
        setResponse(new Response<>());
        getResponse().setRequestContext(requestContext);
        getResponse().setResponse(wrapper);
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public String getNamespace() {
        return NAMESPACE;
    }

    /**
     * The header namespace is Alexa in both factories and only the name differs. Success uses an
     * empty Payload; failure uses an ErrorPayload holding the code and message.
     */
    static class GenericResponseEvent extends Event<Payload> {

        static GenericResponseEvent successResponseEvent(String correlationToken, String messageId) {
            Header header = new Header("Alexa", "Response");
            return new GenericResponseEvent(correlationToken, messageId, header, new Payload());
        }

        static GenericResponseEvent errorResponseEvent(String correlationToken, String messageId, ErrorPayload payload) {
            Header header = new Header("Alexa", "ErrorResponse");
            return new GenericResponseEvent(correlationToken, messageId, header, payload);
        }

        /**
         * Correlation token and message id are set on the header before it is attached, so both
         * kinds of event return the request's identifiers.
         */
        private GenericResponseEvent(String correlationToken, String messageId, Header header, Payload payload) {
            header.setCorrelationToken(correlationToken);
            header.setMessageId(messageId);
            setHeader(header);
            setPayload(payload);
        }
    }

    static class ErrorPayload extends Payload {

        Error error;

        String message;

        public ErrorPayload(Error error, String message) {
            this.error = error;
            this.message = message;
        }
    }

    /**
     * Inside this class, Error refers to this nested enum and not to java.lang.Error, because the
     * nested type shadows it.
     */
    public enum Error {
        INVALID_DIRECTIVE,
        INTERNAL_ERROR,
        UNKNOWN_PAIR_ID
    }
}
