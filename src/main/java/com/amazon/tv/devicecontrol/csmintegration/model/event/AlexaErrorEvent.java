/*
 * Builds an Alexa ErrorResponse event whose payload carries the given error type and message.
 */
package com.amazon.tv.devicecontrol.csmintegration.model.event;

public class AlexaErrorEvent extends DirectiveResponseEvent<AlexaErrorEventPayload> {

    public AlexaErrorEvent(final String type, final String message) {
        super();
        setHeader(new Header("Alexa", "ErrorResponse"));
        setPayload(new AlexaErrorEventPayload(type, message));
    }
}
