/*
 * Wraps a DirectiveMessage in the Directive interface. Name, namespace and endpoint are read from
 * the message's event on each call, while the event payload is converted to a JsonObject once in
 * create. The device or activity id prefers the endpoint cookie's "id" entry and otherwise uses
 * the endpoint id. The message id, correlation token and request context are always empty strings.
 */
package com.amazon.tv.devicecontrol.csmintegration.model.directive;

import com.amazon.tv.devicecontrol.commons.capability.DirectiveMessage;
import com.amazon.tv.devicecontrol.commons.capability.EndpointId;
import com.amazon.tv.devicecontrol.util.Serializer;
import com.google.gson.JsonObject;

import java.util.Map;

public class CapabilityApiDirective implements Directive {

    private final DirectiveMessage directiveMessage;
    private final JsonObject payload;
    private Padding padding;

    /**
     * Private so that instances come only from create, which supplies the converted payload.
     */
    private CapabilityApiDirective(DirectiveMessage directiveMessage, JsonObject payload) {
        this.directiveMessage = directiveMessage;
        this.payload = payload;
    }

    @Override
    public JsonObject getPayload() {
        return payload;
    }

    public static Directive create(Serializer serializer, DirectiveMessage directiveMessage) {
        // The payload is serialized here once, and getPayload returns this same object on every
        // call.
        JsonObject directivePayload = serializer.toJsonObject(directiveMessage.getEvent().getPayload());
        return new CapabilityApiDirective(directiveMessage, directivePayload);
    }

    @Override
    public String getNamespace() {
        return directiveMessage.getEvent().getHeader().getNamespace();
    }

    @Override
    public String getName() {
        return directiveMessage.getEvent().getHeader().getName();
    }

    @Override
    public String getEndpointId() {
        EndpointId endpoint = directiveMessage.getEvent().getEndpoint();
        // The endpoint is optional, and a missing endpoint yields a null id.
        return endpoint != null ? endpoint.getEndpointId() : null;
    }

    @Override
    public String getDeviceOrActivityId() {
        String idFromCookie = getDeviceOrActivityIdFromCookie();
        // Example: cookie {"id":"abc"} with endpoint id "tv-1" gives "abc"; with no cookie id it
        // gives "tv-1"; with neither it gives null.
        return idFromCookie == null
                ? getEndpointId()
                : idFromCookie;
    }

    @Override
    public String getDeviceOrActivityIdFromCookie() {
        EndpointId endpoint = directiveMessage.getEvent().getEndpoint();
        // A missing endpoint and a missing cookie map both lead to a null result.
        Map<String, String> cookie = endpoint != null
                ? endpoint.getCookie()
                : null;
        return cookie != null
                ? cookie.get("id")
                : null;
    }

    @Override
    public Padding getPadding() {
        // The padding is created on first use and that same instance is returned afterwards, so
        // fields set by one caller are seen by later callers.
        if (padding == null) {
            padding = new Padding();
        }
        return padding;
    }

    @Override
    public boolean isValid() {
        // The event is checked before its header so the chained call never dereferences a null
        // event.
        return directiveMessage.getEvent() != null
                && directiveMessage.getEvent().getHeader() != null
                && getPayload() != null;
    }


    @Override
    public String getRequestContext() {
        // This source carries no request context, so an empty string is returned rather than null.
        return "";
    }

    @Override
    public String getCorrelationToken() {
        return "";
    }

    @Override
    public String getMessageId() {
        return "";
    }
}
