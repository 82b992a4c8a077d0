package com.amazon.tv.devicecontrol.csmintegration.model.event.response;

import com.amazon.tv.devicecontrol.csmintegration.model.event.AlexaResponseEvent;
import com.amazon.tv.devicecontrol.csmintegration.model.event.Context;
import com.amazon.tv.devicecontrol.csmintegration.model.event.ContextWrapper;
import com.amazon.tv.devicecontrol.csmintegration.model.event.wrapper.Response;
import com.amazon.tv.devicecontrol.csmintegration.model.event.wrapper.SmartCloudResponseEvent;

/**
 * Wrapper explicitly for Alexa response wrapper
 */
public class AlexaResponseWrapper extends SmartCloudResponseEvent<AlexaResponseEvent> {

    /**
     * Creates AlexaResponseWrapper with provided context and a default event
     *
     * @param context Alexa Context
     */
    public AlexaResponseWrapper(final Context context) {
        // Delegates with a default-constructed event, so only the context varies between
        // instances.
        this(context, new AlexaResponseEvent());
    }

    /**
     * Creates AlexaResponseWrapper with provided context and event
     *
     * @param context Alexa Context
     * @param event Alexa Event
     */
    public AlexaResponseWrapper(final Context context, final AlexaResponseEvent event) {
        setResponse(new Response<AlexaResponseEvent>());
        getResponse().setEvent(event);
        // The ContextWrapper must be attached before the next line sets the context on it, or
        // getResponse().getResponse() would return null. Request context stays null.
        getResponse().setResponse(new ContextWrapper());
        getResponse().getResponse().setContext(context);
    }
}
