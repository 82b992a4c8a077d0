package com.amazon.tv.devicecontrol.csmintegration.handler;

import com.amazon.tv.devicecontrol.csmintegration.model.directive.Directive;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.oz.metrics.Metric;

/**
 * Generates a metric for when a DirectiveHandler is shown a directive that it cannot match.
 */
public class DirectiveHandlerMismatchMetricsFactory {
    /**
     * Private constructor to conceal the implicit public constructor.
     */
    private DirectiveHandlerMismatchMetricsFactory() {

    }

    /**
     * Builds a counter metric whose name is the mismatch metric name followed by the directive
     * namespace, directive name, class name and prefix, each joined by dots.
     */
    public static Metric getMetric(Directive directive,
                                   String className,
                                   String prefix) {
        final String directiveNamespaceName = directive.getNamespace();
        final String directiveName = directive.getName();

        // For namespace "Alexa", name "TurnOn", class "Foo" and prefix "bar", the name ends
        // ".Alexa.TurnOn.Foo.bar". A null part appears as "null".
        return new Metric(
                Metrics.Directive.HANDLER_MISMATCH.getSourceName(),
                Metrics.Directive.HANDLER_MISMATCH.getMetricName() + "."
                        + directiveNamespaceName + "."
                        + directiveName + "."
                        + className + "."
                        + prefix,
                1L,
                0L
        );
    }
}
