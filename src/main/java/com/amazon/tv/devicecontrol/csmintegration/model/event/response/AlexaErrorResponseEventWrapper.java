/*
 * Wraps an error type and message in an AlexaErrorEvent inside the SmartCloud "Response" envelope;
 * subclasses such as the not-supported wrapper pass fixed strings.
 */
package com.amazon.tv.devicecontrol.csmintegration.model.event.response;

import com.amazon.tv.devicecontrol.csmintegration.model.event.AlexaErrorEvent;
import com.amazon.tv.devicecontrol.csmintegration.model.event.wrapper.Response;
import com.amazon.tv.devicecontrol.csmintegration.model.event.wrapper.SmartCloudResponseEvent;

/**
 * Wrapper explicitly for event response errors
 */
public class AlexaErrorResponseEventWrapper extends SmartCloudResponseEvent<AlexaErrorEvent> {

    public AlexaErrorResponseEventWrapper(final String eventType, final String eventMessage) {
        // The Response must be set first because the next line reads it back through
        // getResponse(); request context is never set and stays null.
        setResponse(new Response<AlexaErrorEvent>());
        getResponse().setEvent(new AlexaErrorEvent(eventType, eventMessage));
    }
}
