package com.amazon.tv.devicecontrol.csmintegration.model.directive;

import com.google.gson.JsonObject;

/**
 * Common view of an incoming directive, whatever its source. Identifier getters may return null
 * when the source lacks them.
 */
public interface Directive {

    /**
     * Get directive name
     *
     * @return directive name
     */
    String getName();

    /**
     * Get directive namespace
     *
     * @return namespace
     */
    String getNamespace();

    /**
     * Gets endpoint id
     *
     * @return endpoint id
     */
    String getEndpointId();

    /**
     * Get the device or activity id that the directive targets
     *
     * @return directive device or activity id
     */
    String getDeviceOrActivityId();

    /**
     * Get device or activity id from the directive cookie field. The field has precedence over the endpoint id which is also used as device or activity id
     *
     * @return device or activity id from directive cookie
     */
    String getDeviceOrActivityIdFromCookie();

    /**
     * Directive message id
     *
     * @return directive message id
     */
    String getMessageId();

    /**
     * Directive request context
     *
     * @return directive request context
     */
    String getRequestContext();

    /**
     * Directive correlation token
     *
     * @return directive correlation token
     */
    String getCorrelationToken();

    /**
     * Get directive payload
     *
     * @return payload
     */
    JsonObject getPayload();

    /**
     * Get padding
     *
     * @return padding
     */
    Padding getPadding();

    /**
     * Each implementation decides which fields must be present. A false result means one of them
     * is missing.
     */
    boolean isValid();
}
