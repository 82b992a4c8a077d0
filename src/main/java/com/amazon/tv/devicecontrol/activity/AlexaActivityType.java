/*
 * Enum that maps Definitions.ActivityType values to discovery endpoints for the AlexaCapable
 * lookup. getValueByType finds the constant that wraps a given activity type, and each constant
 * builds its endpoint through getEndpoint. getAlexaEndpointWithId adds a cookie from EndpointUtils
 * to that endpoint. The two getEndpoints overloads wrap the matching getEndpoint result in a list
 * through asList. The default getEndpoint overloads return null, so those callers yield null or an
 * empty list.
 */
package com.amazon.tv.devicecontrol.activity;

import com.amazon.tv.devicecontrol.capabilities.AlexaCapabilityContext;
import com.amazon.tv.devicecontrol.capabilities.AlexaCapable;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.csmintegration.model.event.AlexaDiscoveryResponseEventPayload;
import com.amazon.tv.devicecontrol.util.EndpointUtils;

import java.util.Collections;
import java.util.List;

public enum AlexaActivityType implements AlexaCapable {
    ;

    private Definitions.ActivityType activityType;

    private AlexaActivityType(final Definitions.ActivityType activityType) {
        this.activityType = activityType;
    }

    /**
     * Scans values() in order and returns the first constant whose activity type equals the
     * argument, or null when none matches, so callers must check for null.
     */
    public static AlexaActivityType getValueByType(Definitions.ActivityType activityType) {
        for (AlexaActivityType type : AlexaActivityType.values()) {
            if (type.getActivityType().equals(activityType)) {
                return type;
            }
        }
        return null;
    }

    public Definitions.ActivityType getActivityType() {
        return activityType;
    }

    public AlexaDiscoveryResponseEventPayload.Endpoint getAlexaEndpointWithId(String endpointId,
                                                                              String friendlyName,
                                                                              String manufacturerName) {
        // A null endpoint skips the cookie step and is returned as is, so a cookie is only
        // attached to a real endpoint.
        AlexaDiscoveryResponseEventPayload.Endpoint endpoint = getEndpoint(friendlyName, manufacturerName);
        if (endpoint != null) {
            endpoint.setCookie(EndpointUtils.getCookies(endpointId, manufacturerName));
        }

        return endpoint;
    }

    public AlexaDiscoveryResponseEventPayload.Endpoint getEndpoint(String friendlyName, String manufacturerName) {
        return null;
    }

    public AlexaDiscoveryResponseEventPayload.Endpoint getEndpoint(String friendlyName, String manufacturerName, AlexaCapabilityContext context) {
        return null;
    }

    /**
     * The endpoint of getEndpoint as a list: empty when there is none.
     */
    @Override
    public List<AlexaDiscoveryResponseEventPayload.Endpoint> getEndpoints(String friendlyName, String manufacturerName) {
        return asList(getEndpoint(friendlyName, manufacturerName));
    }

    /**
     * Works like the two-argument form but passes the capability context through to the
     * three-argument getEndpoint.
     */
    @Override
    public List<AlexaDiscoveryResponseEventPayload.Endpoint> getEndpoints(String friendlyName, String manufacturerName, AlexaCapabilityContext context) {
        return asList(getEndpoint(friendlyName, manufacturerName, context));
    }

    /**
     * Both branches return unmodifiable lists from Collections, so callers cannot add to the
     * result; a null endpoint becomes an empty list rather than a list holding null.
     */
    private static List<AlexaDiscoveryResponseEventPayload.Endpoint> asList(AlexaDiscoveryResponseEventPayload.Endpoint endpoint) {
        return endpoint == null ? Collections.<AlexaDiscoveryResponseEventPayload.Endpoint>emptyList() : Collections.singletonList(endpoint);
    }
}
