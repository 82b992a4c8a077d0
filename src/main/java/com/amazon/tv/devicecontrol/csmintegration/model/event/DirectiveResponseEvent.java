/*
 * Adds an endpoint, identified only by its id string, to the header and payload that an Event
 * carries; the endpoint is null until set.
 */
package com.amazon.tv.devicecontrol.csmintegration.model.event;

import lombok.Getter;
import lombok.Setter;

public class DirectiveResponseEvent<T extends Payload> extends Event<T> {
    @Setter @Getter
    private Endpoint endpoint;

    public static class Endpoint {
        @Setter @Getter
        private String endpointId;

        public Endpoint(String endpointId) {
            this.endpointId = endpointId;
        }
    }
}
