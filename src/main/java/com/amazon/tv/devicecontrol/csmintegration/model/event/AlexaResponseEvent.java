/*
 * Directive response event preset with the Alexa/Response header pair and an empty base payload,
 * both of which subclasses may replace through the setters.
 */
package com.amazon.tv.devicecontrol.csmintegration.model.event;

public class AlexaResponseEvent extends DirectiveResponseEvent<Payload> {
    public AlexaResponseEvent() {
        super();
        setHeader(new Header("Alexa", "Response"));
        setPayload(new Payload());
    }
}
