/*
 * Carries an error type and a message, both set once in the constructor; Lombok adds only getters,
 * so neither can change later.
 */
package com.amazon.tv.devicecontrol.csmintegration.model.event;

import lombok.Getter;

/**
 * Payload of an Alexa.ErrorResponse: the error type and a message.
 */
@Getter
public class AlexaErrorEventPayload extends Payload {
    private String type;
    private String message;

    public AlexaErrorEventPayload(String type, String message) {
        this.type = type;
        this.message = message;
    }
}
