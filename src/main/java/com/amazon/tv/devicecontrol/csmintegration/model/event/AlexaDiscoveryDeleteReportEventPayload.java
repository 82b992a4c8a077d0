/*
 * Gson model for the DeleteReport payload, serialized as an "endpoints" array of objects that each
 * hold an "endpointId" key, plus a "scope" object.
 */
package com.amazon.tv.devicecontrol.csmintegration.model.event;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

public class AlexaDiscoveryDeleteReportEventPayload extends Payload {
    @SerializedName("endpoints")
    private List<EndpointId> endpoints;
    @SerializedName("scope")
    private Scope scope;

    public void setEndpoints(List<EndpointId> endpoints) {
        this.endpoints = endpoints;
    }

    public void setScope(Scope scope) {
        this.scope = scope;
    }

    public List<EndpointId> getEndpoints() {
        return endpoints;
    }

    public Scope getScope() {
        return scope;
    }

    /**
     * Lombok generates the accessors, equals, hashCode, toString and the one-argument constructor
     * that the event uses as EndpointId::new.
     */
    @Data
    @AllArgsConstructor
    public static class EndpointId {
        @SerializedName("endpointId")
        private String endpointId;
    }
}
