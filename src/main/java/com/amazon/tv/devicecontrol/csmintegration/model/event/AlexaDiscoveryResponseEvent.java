/*
 * Builds an Alexa.Discovery Discover.Response event whose header carries the correlation token and
 * whose payload Mapper.fromEndpoints builds from the endpoint list.
 */
package com.amazon.tv.devicecontrol.csmintegration.model.event;

import com.amazon.tv.devicecontrol.csmintegration.util.Mapper;

import java.util.List;

public class AlexaDiscoveryResponseEvent extends Event<AlexaDiscoveryResponseEventPayload> {

	public AlexaDiscoveryResponseEvent(List<AlexaDiscoveryResponseEventPayload.Endpoint> endpoints, String correlationToken) {
		Header header = new Header("Alexa.Discovery", "Discover.Response");
		header.setCorrelationToken(correlationToken);

		setHeader(header);
		setPayload(Mapper.fromEndpoints(endpoints));
	}
}
