/*
 * Reports a directive's response event back through SimClientManager and records metrics on the
 * outcome. onResponse stamps the directive's correlation token and request context onto the event
 * and sends it. The send callback measures the time from send to result and records a counter and
 * a duration metric named by that result. onSuccess and onError only log.
 */
package com.amazon.tv.devicecontrol.csmintegration.responsehandler;

import amazon.speech.simclient.event.EventResult;
import amazon.speech.simclient.event.EventStatusCallback;

import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.devicecontrol.csmintegration.model.directive.Directive;
import com.amazon.tv.devicecontrol.csmintegration.model.event.wrapper.SmartCloudWrapper;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.Metric;

public class SimClientResponseHandler implements DirectiveResponseHandler {
    private static final String TAG = "SimClientResponseHandler";
    private final SimClientManager simClientManager;
    private final IMetricsReporter metricsReporter;

    public SimClientResponseHandler(SimClientManager simClientManager, IMetricsReporter metricsReporter) {
        this.simClientManager = simClientManager;
        this.metricsReporter = metricsReporter;
    }

    @Override
    public void onResponse(SmartCloudWrapper responseEvent, Directive directive) {
        doReportEventBack(responseEvent, directive);
    }

    /**
     * Mutates the given event in place, so after this returns the caller's wrapper carries the
     * directive's token and context.
     */
    void doReportEventBack(SmartCloudWrapper responseEvent, Directive directive) {
        Logger.i(TAG, "Reporting back event: " + responseEvent.getNamespace() + " " + responseEvent.getName());
        responseEvent.getResponse().getEvent().getHeader().setCorrelationToken(directive.getCorrelationToken());
        responseEvent.getResponse().setRequestContext(directive.getRequestContext());

        // Captured before sendEvent so the measured time covers the whole wait until onResult; for
        // example, a send at 1000 ms answered at 1250 ms records 250 ms.
        final long startTimeMillis = System.currentTimeMillis();
        simClientManager.sendEvent(responseEvent, new EventStatusCallback() {
            @Override
            public void onResult(EventResult eventResult) {
                handleEventResult(eventResult, responseEvent, startTimeMillis);
            }
        });
    }

    private void handleEventResult(EventResult eventResult, SmartCloudWrapper responseEvent, long eventStartTime) {
        Logger.i(TAG, "Returned for sent event is: " +
                eventResult.isRetryable() + " " + eventResult.name());

        final long executionTimeMillis = System.currentTimeMillis() - eventStartTime;
        // Both metrics are keyed by the result's name together with the event, so each outcome is
        // counted separately.
        Metric metric = Metrics.Event.getEventCounterMetric(eventResult.name(), responseEvent);
        Metric durationMetric = Metrics.Event.getEventDurationMetric(eventResult.name(), responseEvent,
                executionTimeMillis);
        reportMetrics(metric);
        reportDurationMetrics(durationMetric);
    }

    protected void reportMetrics(Metric metric) {
        // A null metric is skipped and never reaches the reporter; reportDurationMetrics follows
        // the same rule.
        if (metric != null) {
            metricsReporter.recordCounterMetric(metric);
        }
    }

    protected void reportDurationMetrics(Metric metric) {
        if (metric != null) {
            metricsReporter.recordDurationMetric(metric);
        }
    }

    @Override
    public void onSuccess() {
        Logger.i(TAG, "directive execution completed");
    }

    @Override
    public void onError(SmartCloudWrapper event, Directive directive) {
        Logger.i(TAG, String.format("Report directive execution error: %s, %s, directive: %s, %s",
                event.getName(), event.getNamespace(), directive.getName(), directive.getNamespace()));
    }
}
