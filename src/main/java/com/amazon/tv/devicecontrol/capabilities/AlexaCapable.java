/*
 * Contract for building discovery-response endpoint lists from an endpoint id and friendly name,
 * optionally with extra context about inputs and audio setup.
 */
package com.amazon.tv.devicecontrol.capabilities;

import com.amazon.tv.devicecontrol.csmintegration.model.event.AlexaDiscoveryResponseEventPayload;

import java.util.List;

public interface AlexaCapable {
    List<AlexaDiscoveryResponseEventPayload.Endpoint> getEndpoints(String endpointId, String friendlyName);

    List<AlexaDiscoveryResponseEventPayload.Endpoint> getEndpoints(String endpointId, String friendlyName, AlexaCapabilityContext alexaCapabilityContext);
}
