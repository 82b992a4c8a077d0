/*
 * Builds the single-event SmartCloud "Response" envelope for a discovery result, wrapping the
 * given endpoints and pairing token in one AlexaDiscoveryResponseEvent.
 */
package com.amazon.tv.devicecontrol.csmintegration.model.event.response;

import com.amazon.tv.devicecontrol.csmintegration.model.event.AlexaDiscoveryResponseEvent;
import com.amazon.tv.devicecontrol.csmintegration.model.event.AlexaDiscoveryResponseEventPayload;
import com.amazon.tv.devicecontrol.csmintegration.model.event.wrapper.Response;
import com.amazon.tv.devicecontrol.csmintegration.model.event.wrapper.SmartCloudResponseEvent;

import java.util.List;

/**
 * Wrapper explicitly for discovery response
 */
public class AlexaDiscoveryResponseEventWrapper extends SmartCloudResponseEvent<AlexaDiscoveryResponseEvent> {

    public AlexaDiscoveryResponseEventWrapper(List<AlexaDiscoveryResponseEventPayload.Endpoint> endpoints, String pairingToken) {
        Response<AlexaDiscoveryResponseEvent> response = new Response<>();
        response.setEvent(new AlexaDiscoveryResponseEvent(endpoints, pairingToken));
        // Request context is set to an empty string, not left null and not given a random UUID as
        // in the batch wrappers.
        response.setRequestContext("");
        setResponse(response);
    }
}
