/*
 * Holds one event plus an optional ContextWrapper, on top of the request context and payload
 * version inherited from ResponseBase; wrappers fill it through setters after construction.
 */
package com.amazon.tv.devicecontrol.csmintegration.model.event.wrapper;

import com.amazon.tv.devicecontrol.csmintegration.model.event.ContextWrapper;
import com.amazon.tv.devicecontrol.csmintegration.model.event.Event;

/**
 * Wrapper for Response, includes Event and Context
 */
public class Response<T extends Event> extends ResponseBase {
    private T event;
    /**
     * Holds the context wrapper despite its name, and stays null unless a caller sets it.
     */
    private ContextWrapper response;

    public void setEvent(T event) {
        this.event = event;
    }

    public void setResponse(ContextWrapper response) {
        this.response = response;
    }

    public T getEvent() {
        return event;
    }

    public ContextWrapper getResponse() {
        return response;
    }
}
