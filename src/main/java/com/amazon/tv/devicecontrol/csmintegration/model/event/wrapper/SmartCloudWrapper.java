/*
 * Holds one Response typed to the event class T, set and read through plain accessors that neither
 * copy nor check it.
 */
package com.amazon.tv.devicecontrol.csmintegration.model.event.wrapper;

import com.amazon.tv.devicecontrol.csmintegration.model.NamespaceProvider;
import com.amazon.tv.devicecontrol.csmintegration.model.event.Event;

/**
 * Wrapper for SmartCloud, includes one Event
 *
 * @param <T> Event that extends {@link Event}
 */
public class SmartCloudWrapper<T extends Event> implements NamespaceProvider {

    /**
     * Null until setResponse is called; getResponse returns whatever reference was last set,
     * including null.
     */
    private Response<T> response;

    public void setResponse(Response<T> response) {
        this.response = response;
    }

    public Response<T> getResponse() {
        return response;
    }

    /**
     * The base returns null for name and namespace; subclasses such as
     * SmartCloudResponseEvent override both.
     */
    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getNamespace() {
        return null;
    }
}
