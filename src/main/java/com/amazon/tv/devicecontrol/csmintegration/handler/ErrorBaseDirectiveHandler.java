/*
 * Shared base for error directive handlers: it keeps one DirectiveErrorMetric fixed at
 * construction and a Ceviche tracker. It gives subclasses two helpers, one that reports that
 * metric and one that tracks a Ceviche error event named after it. Each subclass decides in
 * doHandle whether to answer the directive before it calls them.
 */
package com.amazon.tv.devicecontrol.csmintegration.handler;

import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.devicecontrol.csmintegration.model.directive.Directive;
import com.amazon.tv.devicecontrol.metrics.DirectiveErrorMetric;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTracker;

public abstract class ErrorBaseDirectiveHandler extends DirectiveHandler {


    private final DirectiveErrorMetric metric;

    private final CevicheEventTracker cevicheEventTracker;

    public DirectiveErrorMetric getMetric() {
        return metric;
    }

    public ErrorBaseDirectiveHandler(SimClientManager simClientManager, IMetricsReporter metricsReporter, CevicheEventTracker cevicheEventTracker, DirectiveErrorMetric metric) {
        super(simClientManager, metricsReporter);
        this.metric = metric;
        this.cevicheEventTracker = cevicheEventTracker;
    }


    /**
     * Makes two reports per call: first the stored metric itself, then the value customize returns
     * for the directive's namespace and name.
     */
    protected void reportMetrics(Directive directive) {
        reportMetrics(getMetric());

        reportMetrics(getMetric()
                .customize(directive.getNamespace(), directive.getName())
        );
    }

    protected void reportCevicheEvent(Directive directive) {
        cevicheEventTracker.track(buildCevicheErrorEvent(directive, getMetric().getMetricName()));
    }


}
