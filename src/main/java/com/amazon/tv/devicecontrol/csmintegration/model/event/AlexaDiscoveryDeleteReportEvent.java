/*
 * Builds an Alexa.Discovery DeleteReport event that lists the given endpoint ids, and puts the
 * correlation token in both the header and the payload scope.
 */
package com.amazon.tv.devicecontrol.csmintegration.model.event;

import com.amazon.tv.devicecontrol.util.ListUtils;

import java.util.List;

public class AlexaDiscoveryDeleteReportEvent extends Event<AlexaDiscoveryDeleteReportEventPayload> {
    public AlexaDiscoveryDeleteReportEvent(List<String> endpointIds, String correlationToken) {
        Header header = new Header("Alexa.Discovery", "DeleteReport");
        header.setCorrelationToken(correlationToken);
        setHeader(header);

        AlexaDiscoveryDeleteReportEventPayload payload = new AlexaDiscoveryDeleteReportEventPayload();
        // Wraps each id in an EndpointId so it serializes as an object with an "endpointId" key
        // rather than as a bare string.
        payload.setEndpoints(ListUtils.toList(endpointIds, AlexaDiscoveryDeleteReportEventPayload.EndpointId::new));
        Scope scope = new Scope();
        scope.setToken(correlationToken);
        payload.setScope(scope);
        setPayload(payload);
    }
}
