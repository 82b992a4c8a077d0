package com.amazon.tv.devicecontrol.csmintegration.model.event.response;

import com.amazon.tv.devicecontrol.csmintegration.model.event.SmartCloudDeviceDeletedEvent;
import com.amazon.tv.devicecontrol.csmintegration.model.event.wrapper.BatchResponse;
import com.amazon.tv.devicecontrol.csmintegration.model.event.wrapper.SmartCloudBatchResponseEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Wrapper to emit {@link SmartCloudDeviceDeletedEvent} with batch/Response structure
 */
public class SmartCloudDeviceDeletedEventWrapper extends SmartCloudBatchResponseEvent<SmartCloudDeviceDeletedEvent> {

    /**
     * Creates Device Deleted Event object with single endpointId and deviceType
     *
     * @param endpointId device's endpoint
     * @param deviceType device type
     */
    public SmartCloudDeviceDeletedEventWrapper(final String endpointId, final String deviceType) {
        BatchResponse<SmartCloudDeviceDeletedEvent> response = new BatchResponse<>();
        // Immutable one-element list, so this batch always holds exactly one event.
        response.setEvents(Collections.singletonList(new SmartCloudDeviceDeletedEvent(endpointId, deviceType)));
        response.setRequestContext(UUID.randomUUID().toString());
        setResponse(response);
    }

    /**
     * Creates Device Deleted Event object with multiple endpointId and deviceType
     *
     * @param endpointIds endpoint ids list
     * @param deviceType device type
     */
    public SmartCloudDeviceDeletedEventWrapper(final List<String> endpointIds, final String deviceType) {
        final BatchResponse<SmartCloudDeviceDeletedEvent> response = new BatchResponse<>();
        // One event per id, in list order, all with the same deviceType. An empty list gives an
        // empty batch, duplicate ids are kept, and a null list throws NullPointerException.
        final List<SmartCloudDeviceDeletedEvent> events = new ArrayList<>();
        for (String endpointId : endpointIds) {
            events.add(new SmartCloudDeviceDeletedEvent(endpointId, deviceType));
        }
        response.setEvents(events);
        // A single request context covers the whole batch, not each event.
        response.setRequestContext(UUID.randomUUID().toString());
        setResponse(response);
    }
}
