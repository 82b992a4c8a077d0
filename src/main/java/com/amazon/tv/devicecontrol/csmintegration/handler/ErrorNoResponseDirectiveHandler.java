/*
 * Handles directives that must get no reply: it logs a warning, then reports the stored error
 * metric and a Ceviche error event, and sends nothing back.
 */
package com.amazon.tv.devicecontrol.csmintegration.handler;

import com.amazon.tv.devicecontrol.csmintegration.DirectiveHandlingRequest;
import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.devicecontrol.csmintegration.model.directive.Directive;
import com.amazon.tv.devicecontrol.metrics.DirectiveErrorMetric;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTracker;

/**
 * This directive handler is used in the situation where the directive should not have a response
 */
public class ErrorNoResponseDirectiveHandler extends ErrorBaseDirectiveHandler {

    private static final String TAG = "ErrorNoResponseDirectiveHandler";

    public ErrorNoResponseDirectiveHandler(SimClientManager simClientManager, IMetricsReporter metricsReporter, CevicheEventTracker cevicheEventTracker, DirectiveErrorMetric metric) {
        super(simClientManager, metricsReporter, cevicheEventTracker, metric);
    }

    /**
     * Unlike ErrorDirectiveHandler, this never reads the request's DirectiveResponseHandler, so no
     * event is sent. The warning text is the same whatever metric the handler carries.
     */
    @Override
    protected void doHandle(DirectiveHandlingRequest request) {
        Logger.w(TAG, "Not supported directive");

        Directive directive = request.getDirective();
        reportMetrics(directive);
        reportCevicheEvent(directive);
    }

}
