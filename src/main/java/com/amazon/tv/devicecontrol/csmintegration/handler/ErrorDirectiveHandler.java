/*
 * Answers a directive aimed at an endpoint this device cannot act on with an Alexa error response,
 * then reports the stored error metric and a Ceviche error event through the base class.
 */
package com.amazon.tv.devicecontrol.csmintegration.handler;

import com.amazon.tv.devicecontrol.csmintegration.DirectiveHandlingRequest;
import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.devicecontrol.csmintegration.model.directive.Directive;
import com.amazon.tv.devicecontrol.csmintegration.model.event.response.AlexaErrorResponseEventWrapper;
import com.amazon.tv.devicecontrol.csmintegration.responsehandler.DirectiveResponseHandler;
import com.amazon.tv.devicecontrol.metrics.DirectiveErrorMetric;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTracker;

public class ErrorDirectiveHandler extends ErrorBaseDirectiveHandler {


    public ErrorDirectiveHandler(SimClientManager simClientManager, IMetricsReporter metricsReporter, CevicheEventTracker cevicheEventTracker, DirectiveErrorMetric metric) {
        super(simClientManager, metricsReporter, cevicheEventTracker, metric);
    }

    @Override
    protected void doHandle(DirectiveHandlingRequest request) {
        Directive directive = request.getDirective();
        DirectiveResponseHandler directiveResponseHandler = request.getDirectiveResponseHandler();

        // The error type and message are fixed, so the reply is NO_SUCH_ENDPOINT whatever metric
        // the handler was built with. In the factory shown, that metric is NO_ENDPOINT_COOKIE,
        // INVALID_ENDPOINT or UNSUPPORTED_DEVICE_DIRECTIVE, and only the metrics tell these cases
        // apart. The reply is sent before any metric is reported.
        reportEventBack(
                new AlexaErrorResponseEventWrapper("NO_SUCH_ENDPOINT", "We don't support that endpoint")
                , directive
                , directiveResponseHandler
        );

        reportMetrics(directive);
        reportCevicheEvent(directive);
    }

}
