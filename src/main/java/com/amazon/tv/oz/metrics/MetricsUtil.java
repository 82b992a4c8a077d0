/*
 * Hands out one shared reporter that drops every metric, for callers that need an IMetricsReporter
 * but should record nothing.
 */
package com.amazon.tv.oz.metrics;

public class MetricsUtil {

    private static IMetricsReporter sNullMetrics;

    /**
     * A null implementation of MetricsReporter
     */
    public static IMetricsReporter getNullMetrics() {
        // The reporter is created on the first call and the same object is returned on every later
        // call.
        if (sNullMetrics == null) {
            sNullMetrics = new NoOpMetricsReporter();
        }
        return sNullMetrics;
    }

    /**
     * A class that does nothing when metrics are recorded.
     */
    private static final class NoOpMetricsReporter implements IMetricsReporter {

        /**
         * Each override has an empty body, and shutDown keeps the interface's empty default.
         */
        @Override
        public void recordDurationMetric(final Metric metricDefinition,
                                         final long metricDuration) {
        }

        @Override
        public void recordDurationMetric(final Metric metricDefinition) {
        }

        @Override
        public void recordCounterMetric(final Metric metricDefinition) {
        }
    }
}
