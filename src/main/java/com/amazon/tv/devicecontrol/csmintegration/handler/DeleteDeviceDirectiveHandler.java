/*
 * Handles a device-deletion directive by acknowledging it and doing no other device work. It reads
 * the appliance id from the directive payload and sends back a single-deleted event through the
 * base class's doReportEventBack. It then records a SUCCESS tracking event. Because it uses
 * doReportEventBack directly, the response skips the endpoint setup that reportEventBack applies.
 */
package com.amazon.tv.devicecontrol.csmintegration.handler;

import com.amazon.tv.devicecontrol.csmintegration.DirectiveHandlingRequest;
import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.devicecontrol.csmintegration.model.directive.Directive;
import com.amazon.tv.devicecontrol.csmintegration.model.event.response.SmartCloudDeviceSingleDeletedEventWrapper;
import com.amazon.tv.devicecontrol.csmintegration.responsehandler.DirectiveResponseHandler;
import com.amazon.tv.devicecontrol.metrics.ceviche.CevicheAlexaDirectiveEventBuilder;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTracker;
import com.google.gson.JsonElement;

public class DeleteDeviceDirectiveHandler extends DirectiveHandler {
    private final CevicheEventTracker cevicheEventTracker;

    public DeleteDeviceDirectiveHandler(SimClientManager simClientManager, IMetricsReporter metricsReporter, CevicheEventTracker cevicheEventTracker) {
        super(simClientManager, metricsReporter);
        this.cevicheEventTracker = cevicheEventTracker;
    }

    @Override
    protected void doHandle(DirectiveHandlingRequest request) {
        Directive directive = request.getDirective();
        DirectiveResponseHandler directiveResponseHandler = request.getDirectiveResponseHandler();

        JsonElement applianceIdElement = directive.getPayload().get("applianceId");
        // A payload without an applianceId key yields an empty endpoint id rather than an error,
        // and the acknowledgement is still sent.
        String endpointId = applianceIdElement != null ? applianceIdElement.getAsString() : "";
        // Acknowledge it.
        doReportEventBack(new SmartCloudDeviceSingleDeletedEventWrapper(endpointId, "DCSService"), directive, directiveResponseHandler);
        // Tracking runs after the response is handed to the response handler. The result recorded
        // is always SUCCESS, whatever the response handler then does.
        this.cevicheEventTracker.track(new CevicheAlexaDirectiveEventBuilder(directive)
            .origin("Other Control")
            .metadata()
            .result("SUCCESS")
            .build());
    }
}
