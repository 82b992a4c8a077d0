/*
 * Wraps a directive from the speech client in the Directive interface. In create, the payload and
 * endpoint JSON are deserialized once and kept. Name, namespace, correlation token and message id
 * are read from the wrapped directive on each call. The device or activity id resolves the
 * cookie's "id" first and falls back to the endpoint id, and padding is created lazily and then
 * shared.
 */
package com.amazon.tv.devicecontrol.csmintegration.model.directive;

import com.amazon.tv.devicecontrol.util.Optional;
import com.amazon.tv.devicecontrol.util.Serializer;
import com.google.common.collect.ImmutableMap;
import com.google.gson.JsonObject;

public class CsmDirective implements Directive {

    private final amazon.speech.simclient.directive.Directive alexaDirective;
    private final JsonObject payload;
    /**
     * This stays null when the directive has no endpoint, and every endpoint-based getter allows
     * for that.
     */
    private final V3Directive.Endpoint endpoint;
    private Padding padding;

    private CsmDirective(amazon.speech.simclient.directive.Directive alexaDirective, JsonObject payload, V3Directive.Endpoint endpoint) {
        this.alexaDirective = alexaDirective;
        this.payload = payload;
        this.endpoint = endpoint;
    }

    @Override
    public JsonObject getPayload() {
        return payload;
    }

    public static Directive create(Serializer serializer, amazon.speech.simclient.directive.Directive alexaDirective)  {
        // Deserialization happens once here, so later reads of the payload and endpoint do not
        // parse JSON again.
        JsonObject payload = serializer.deserialize(alexaDirective.getPayload(), JsonObject.class);
        V3Directive.Endpoint endpoint = serializer.deserialize(alexaDirective.getEndpoint(), V3Directive.Endpoint.class);
        return new CsmDirective(alexaDirective, payload, endpoint);
    }

    @Override
    public String getName() {
        return alexaDirective.getName();
    }

    @Override
    public String getNamespace() {
        return alexaDirective.getNamespace();
    }

    @Override
    public String getEndpointId() {
        return endpoint != null ? endpoint.getEndpointId() : null;
    }

    @Override
    public String getDeviceOrActivityId() {
        String idFromCookie = getDeviceOrActivityIdFromCookie();
        // Example: cookie {"id":"abc"} with endpoint id "tv-1" gives "abc"; with no cookie it
        // gives "tv-1".
        return idFromCookie == null
                ? getEndpointId()
                : idFromCookie;
    }

    @Override
    public String getDeviceOrActivityIdFromCookie() {
        // A missing endpoint or cookie falls back to an empty map, so the lookup returns null
        // instead of throwing.
        return Optional.ofNullable(endpoint)
                .map(V3Directive.Endpoint::getCookie)
                .orElse(ImmutableMap.of())
                .get("id");
    }

    @Override
    public String getCorrelationToken() {
        return alexaDirective.getCorrelationToken();
    }

    @Override
    public String getMessageId() {
        // The message id comes from the wrapped directive's directive id.
        return alexaDirective.getDirectiveId();
    }

    @Override
    public Padding getPadding() {
        // The padding is built on first access and the same instance is returned on every later
        // call.
        if (padding == null) {
            padding = new Padding();
        }
        return padding;
    }

    @Override
    public boolean isValid() {
        // The endpoint is not part of validity; a directive without one still passes.
        return getName() != null
                && getNamespace() != null
                && getPayload() != null;
    }


    @Override
    public String getRequestContext() {
        // No request context is carried, so an empty string stands in.
        return "";
    }
}
