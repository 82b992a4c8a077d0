package com.amazon.tv.devicecontrol.csmintegration.model.event.response;

import com.amazon.tv.devicecontrol.csmintegration.model.event.AlexaDiscoveryDeleteReportEvent;
import com.amazon.tv.devicecontrol.csmintegration.model.event.wrapper.Response;
import com.amazon.tv.devicecontrol.csmintegration.model.event.wrapper.SmartCloudResponseEvent;

import java.util.List;

/**
 * Wrapper of {@link AlexaDiscoveryDeleteReportEvent} to build valid response
 */
public class AlexaDiscoveryDeleteReportEventWrapper extends SmartCloudResponseEvent<AlexaDiscoveryDeleteReportEvent> {

    /**
     * Default constructor
     * @param endpointIds list of deleted endpoint ids
     * @param smartCloudId smart cloud id related to deleted endpoint ids
     */
    public AlexaDiscoveryDeleteReportEventWrapper(List<String> endpointIds, String smartCloudId) {
        Response<AlexaDiscoveryDeleteReportEvent> response = new Response<>();
        response.setEvent(new AlexaDiscoveryDeleteReportEvent(endpointIds, smartCloudId));
        // Request context is an empty string rather than null, unlike the batch wrappers, which
        // get a fresh random UUID each.
        response.setRequestContext("");
        setResponse(response);
    }
}
