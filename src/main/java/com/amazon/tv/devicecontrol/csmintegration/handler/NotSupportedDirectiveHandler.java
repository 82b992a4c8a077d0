/*
 * Answers a directive the device cannot handle with an Alexa not-supported response, then records
 * the failure. doHandle builds an empty AlexaDirectiveNotSupportedResponseEventWrapper. It passes
 * the wrapper, the directive and the request's DirectiveResponseHandler to reportEventBack from
 * ErrorBaseDirectiveHandler. It then reports metrics and a Ceviche event for the same directive.
 */
package com.amazon.tv.devicecontrol.csmintegration.handler;

import com.amazon.tv.devicecontrol.csmintegration.DirectiveHandlingRequest;
import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.devicecontrol.csmintegration.model.directive.Directive;
import com.amazon.tv.devicecontrol.csmintegration.model.event.response.AlexaDirectiveNotSupportedResponseEventWrapper;
import com.amazon.tv.devicecontrol.csmintegration.responsehandler.DirectiveResponseHandler;
import com.amazon.tv.devicecontrol.metrics.DirectiveErrorMetric;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTracker;

/**
 * This class is responsible for:
 * 1. Send alexa error events
 * 2. Send custom alexa error metrics events
 */
public class NotSupportedDirectiveHandler extends ErrorBaseDirectiveHandler {
    private static final String TAG = "NotSupportedDirectiveHandler";

    /**
     * All four collaborators go straight to ErrorBaseDirectiveHandler; this class keeps no state
     * of its own.
     */
    public NotSupportedDirectiveHandler(SimClientManager simClientManager, IMetricsReporter metricsReporter, CevicheEventTracker cevicheEventTracker, DirectiveErrorMetric directiveErrorMetric) {
        super(simClientManager, metricsReporter, cevicheEventTracker, directiveErrorMetric);
    }

    @Override
    protected void doHandle(DirectiveHandlingRequest request) {
        Logger.d(TAG, "Sending directive not supported response through Alexa.");

        Directive directive = request.getDirective();
        AlexaDirectiveNotSupportedResponseEventWrapper wrapper =
                new AlexaDirectiveNotSupportedResponseEventWrapper();

        // The response handler is taken from each request rather than stored, so each reply uses
        // the handler attached to its own request.
        DirectiveResponseHandler directiveResponseHandler = request.getDirectiveResponseHandler();
        reportEventBack(wrapper, directive, directiveResponseHandler);

        reportMetrics(directive);
        reportCevicheEvent(directive);
    }
}
