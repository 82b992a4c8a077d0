/*
 * Base of the outgoing Austin messages, made of three nested layers. An AustinResponse holds a
 * Response, which adds a wrapped event to what ResponseBase holds, including the request context.
 * The EventWrapper holds the Event with its header and payload. Subclasses build this chain in
 * their constructors and supply getName and getNamespace for NamespaceProvider.
 */
package com.amazon.tv.devicecontrol.austin.directive;

import com.amazon.tv.devicecontrol.csmintegration.model.NamespaceProvider;
import com.amazon.tv.devicecontrol.csmintegration.model.event.Event;
import com.amazon.tv.devicecontrol.csmintegration.model.event.wrapper.ResponseBase;

public abstract class AustinResponse<T extends AustinResponse.EventWrapper> implements NamespaceProvider {

    private Response<T> response;

    public void setResponse(Response<T> response) {
        this.response = response;
    }

    public Response<T> getResponse() {
        return response;
    }

    public static class Response<A extends EventWrapper> extends ResponseBase {

        A response;

        public void setResponse(A response) {
            this.response = response;
        }

        public A getResponse() {
            return response;
        }
    }

    public static class EventWrapper<E extends Event> {

        E event;

        public void setEvent(E event) {
            this.event = event;
        }

        public E getEvent() {
            return event;
        }
    }
}
