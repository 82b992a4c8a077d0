/*
 * Carries the request context and payload version shared by single and batch responses; the
 * version starts at "1" and the context at null until a setter changes them.
 */
package com.amazon.tv.devicecontrol.csmintegration.model.event.wrapper;

/**
 * Base class for response
 */
public class ResponseBase {

    private static final String PAYLOAD_VERSION = "1";
    private String requestContext;
    private String payloadVersion = PAYLOAD_VERSION;

    public void setPayloadVersion(String payloadVersion) {
        this.payloadVersion = payloadVersion;
    }

    public void setRequestContext(String requestContext) {
        this.requestContext = requestContext;
    }

    public String getPayloadVersion() {
        return payloadVersion;
    }

    public String getRequestContext() {
        return requestContext;
    }
}
