package com.amazon.tv.devicecontrol.csmintegration.model.event.response;

import com.amazon.tv.devicecontrol.csmintegration.model.event.AlexaDiscoveryResponseEventPayload;
import com.amazon.tv.devicecontrol.csmintegration.model.event.SmartCloudDevicePairedEvent;
import com.amazon.tv.devicecontrol.csmintegration.model.event.wrapper.BatchResponse;
import com.amazon.tv.devicecontrol.csmintegration.model.event.wrapper.SmartCloudBatchResponseEvent;
import com.amazon.tv.devicecontrol.util.ListUtils;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Wrapper to emit {@link SmartCloudDevicePairedEvent} with batch/Response structure
 */
public class SmartCloudDevicePairedEventWrapper extends SmartCloudBatchResponseEvent<SmartCloudDevicePairedEvent> {

    /**
     * Creates Device Paired Event object with a single endpoint
     *
     * @param endpoint {@link AlexaDiscoveryResponseEventPayload.Endpoint} param to translate to SmartCloud item
     * @param isOn whether the device is on
     */
    public SmartCloudDevicePairedEventWrapper(final AlexaDiscoveryResponseEventPayload.Endpoint endpoint, final boolean isOn) {
        // Reuses the list constructor with an immutable one-element list, so both forms build the
        // same batch shape.
        this(Collections.singletonList(endpoint), isOn);
    }

    /**
     * Creates Device Paired Event object with multiple endpoints
     *
     * @param endpoints list of {@link AlexaDiscoveryResponseEventPayload.Endpoint} params to translate to SmartCloud items
     * @param isOn whether the device is on
     */
    public SmartCloudDevicePairedEventWrapper(final List<AlexaDiscoveryResponseEventPayload.Endpoint> endpoints, final boolean isOn) {
        // Each endpoint becomes one paired event with the same isOn flag; isOn is final so the
        // anonymous mapper can capture it.
        List<SmartCloudDevicePairedEvent> events = ListUtils.transform(endpoints,
                new ListUtils.ElementMapper<AlexaDiscoveryResponseEventPayload.Endpoint, SmartCloudDevicePairedEvent>() {
                    @Override
                    public SmartCloudDevicePairedEvent apply(final AlexaDiscoveryResponseEventPayload.Endpoint element) {
                        return new SmartCloudDevicePairedEvent(element, isOn);
                    }
                } );

        final BatchResponse<SmartCloudDevicePairedEvent> response = new BatchResponse<>();
        response.setEvents(events);
        // One random request context for the whole batch.
        response.setRequestContext(UUID.randomUUID().toString());
        setResponse(response);
    }
}
