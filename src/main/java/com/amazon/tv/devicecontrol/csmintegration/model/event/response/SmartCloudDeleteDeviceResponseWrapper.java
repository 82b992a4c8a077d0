/*
 * Builds the SmartCloud "Response" envelope around a default SmartCloudDeleteDeviceResponseEvent,
 * so callers need no arguments.
 */
package com.amazon.tv.devicecontrol.csmintegration.model.event.response;

import com.amazon.tv.devicecontrol.csmintegration.model.event.SmartCloudDeleteDeviceResponseEvent;
import com.amazon.tv.devicecontrol.csmintegration.model.event.wrapper.Response;
import com.amazon.tv.devicecontrol.csmintegration.model.event.wrapper.SmartCloudResponseEvent;

/**
 * Wrapper of {@link SmartCloudDeleteDeviceResponseEvent} to build valid response
 */
public class SmartCloudDeleteDeviceResponseWrapper extends SmartCloudResponseEvent<SmartCloudDeleteDeviceResponseEvent> {

    /**
     * Default constructor
     */
    public SmartCloudDeleteDeviceResponseWrapper() {
        Response<SmartCloudDeleteDeviceResponseEvent> response = new Response<>();
        response.setEvent(new SmartCloudDeleteDeviceResponseEvent());
        // Neither request context nor context wrapper is set, so both stay null, while payload
        // version keeps its default "1" from ResponseBase.
        setResponse(response);
    }
}
