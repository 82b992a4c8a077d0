/*
 * Handles a discovery directive by building the endpoint list for all activities and devices and
 * sending it back, with all of that work done on a background executor. doHandle takes the
 * directive, its handling context and its response handler from the request and submits one task,
 * so the caller returns before any response is sent. The task first records a metric and a
 * tracking event, then builds the endpoints. For an Alexa directive it clears each endpoint's
 * device type and sends the list through the cloud request service with the directive's
 * correlation token. Otherwise it wraps the list and passes it to the request's response handler,
 * then reports success.
 */
package com.amazon.tv.devicecontrol.csmintegration.handler;

import com.amazon.tv.devicecontrol.csmintegration.DirectiveHandlingContext;
import com.amazon.tv.devicecontrol.csmintegration.DirectiveHandlingRequest;
import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.devicecontrol.csmintegration.SmartCloudRequestService;
import com.amazon.tv.devicecontrol.csmintegration.model.directive.Directive;
import com.amazon.tv.devicecontrol.csmintegration.model.event.AlexaDiscoveryResponseEventPayload;
import com.amazon.tv.devicecontrol.csmintegration.model.event.response.AlexaDiscoveryResponseEventWrapper;
import com.amazon.tv.devicecontrol.csmintegration.responsehandler.DirectiveResponseHandler;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.metrics.ceviche.CevicheAlexaDirectiveEventBuilder;
import com.amazon.tv.devicecontrol.userdata.AlexaDiscoveryEndpointMapper;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTracker;

import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Executes a discover request.
 */
public class DiscoveryDirectiveHandler extends DirectiveHandler {
    private static final String TAG = "DiscoveryDirectiveHandler";

    private final SmartCloudRequestService smartCloudService;
    /**
     * Runs the discovery work, so doHandle only schedules it.
     */
    private final ExecutorService executorService;
    private final AlexaDiscoveryEndpointMapper alexaDiscoveryEndpointMapper;
    private final CevicheEventTracker cevicheEventTracker;

    public DiscoveryDirectiveHandler(SimClientManager simClientManager, IMetricsReporter metricsReporter,
                                     SmartCloudRequestService smartCloudService,
                                     ExecutorService executorService,
                                     AlexaDiscoveryEndpointMapper alexaDiscoveryEndpointMapper,
                                     CevicheEventTracker cevicheEventTracker) {
        super(simClientManager, metricsReporter);
        this.smartCloudService = smartCloudService;
        this.executorService = executorService;
        this.alexaDiscoveryEndpointMapper = alexaDiscoveryEndpointMapper;
        this.cevicheEventTracker = cevicheEventTracker;
    }

    @Override
    protected void doHandle(DirectiveHandlingRequest directiveHandlingRequest) {
        // These are read into locals before submitting so the anonymous task can use them after
        // doHandle has returned.
        Directive directive = directiveHandlingRequest.getDirective();
        DirectiveHandlingContext directiveHandlingContext = directiveHandlingRequest.getDirectiveHandlingContext();
        DirectiveResponseHandler directiveResponseHandler = directiveHandlingRequest.getDirectiveResponseHandler();
        // The returned Future is not kept, so nothing here waits for the task or sees its outcome.
        this.executorService.submit(new Runnable() {
            @Override
            public void run() {
                // The metric and the tracking event are recorded at the start of the task, before
                // any endpoints are built or sent.
                reportMetrics(Metrics.Directive.DISCOVERY);
                cevicheEventTracker.track(new CevicheAlexaDirectiveEventBuilder(directive)
                        .origin("Other Control")
                        .result("SUCCESS").build());
                // The list comes from every known activity and device, not only the directive's
                // target.
                List<AlexaDiscoveryResponseEventPayload.Endpoint> endpointList = alexaDiscoveryEndpointMapper.toEndpointsFromAllActivitiesAndDevices();

                if (directiveHandlingContext.isAlexaDirective()) {
                    String directiveCorrelationToken = directive.getCorrelationToken();
                    // This changes the endpoint objects in place and happens only on the Alexa
                    // path; the callback path below keeps the device types.
                    removeDeviceTypeFromEndpoint(endpointList);
                    Logger.i(TAG, "Sending discovery responses with token " + directiveCorrelationToken);
                    smartCloudService.sendDiscoveryResponsesContaining(endpointList, directiveCorrelationToken);

                } else {
                    Logger.i(TAG, "Sending discovery responses to callback.");
                    AlexaDiscoveryResponseEventWrapper alexaDiscoveryResponseEventWrapper = new AlexaDiscoveryResponseEventWrapper(endpointList, "");
                    // onResponse is called before onSuccess, so the handler has the endpoints
                    // before it is told the directive succeeded.
                    directiveResponseHandler.onResponse(alexaDiscoveryResponseEventWrapper, directive);
                    directiveResponseHandler.onSuccess();
                }
            }
        });
    }

    /**
     * Sets the device type to null on every endpoint in the given list; an empty list is left
     * unchanged.
     */
    private void removeDeviceTypeFromEndpoint(List<AlexaDiscoveryResponseEventPayload.Endpoint> endpointList) {
        for (AlexaDiscoveryResponseEventPayload.Endpoint endpoint : endpointList) {
            endpoint.setDeviceType(null);
        }
    }
}
