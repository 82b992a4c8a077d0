/*
 * Builds a SmartCloud "EventBatch" envelope holding exactly one default GetEndpointsEvent, tagged
 * with a fresh random request context each time it is constructed.
 */
package com.amazon.tv.devicecontrol.csmintegration.model.event.response;

import com.amazon.tv.devicecontrol.csmintegration.model.event.GetEndpointsEvent;
import com.amazon.tv.devicecontrol.csmintegration.model.event.wrapper.BatchResponse;
import com.amazon.tv.devicecontrol.csmintegration.model.event.wrapper.SmartCloudBatchResponseEvent;

import java.util.Collections;
import java.util.UUID;

/**
 * Wrapper of {@link GetEndpointsEvent} to build valid response
 */
public class GetEndpointsEventResponseWrapper extends SmartCloudBatchResponseEvent<GetEndpointsEvent> {

    /**
     * Default constructor
     */
    public GetEndpointsEventResponseWrapper() {
        BatchResponse<GetEndpointsEvent> response = new BatchResponse<>();
        response.setEvents(Collections.singletonList(new GetEndpointsEvent()));
        // A new random UUID is drawn per instance, so each wrapper carries its own request context
        // string rather than a shared or empty one.
        response.setRequestContext(UUID.randomUUID().toString());
        setResponse(response);
    }
}
