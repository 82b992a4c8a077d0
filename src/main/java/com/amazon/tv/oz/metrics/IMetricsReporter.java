package com.amazon.tv.oz.metrics;

/**
 * A interface class to record metrics.
 *
 */
public interface IMetricsReporter {

    /**
     * Records a Duration Metric, using the given duration.
     *
     * @param metricDefinition The metric definition.
     * @param metricDuration The duration.
     */
    void recordDurationMetric(final Metric metricDefinition, final long metricDuration);

    /**
     * Records a Duration Metric, using the Metric's duration.
     *
     * @param metricDefinition The metric with the definition and duration.
     */
    void recordDurationMetric(final Metric metricDefinition);

    /**
     * Records a Counter Metric, using the Metric's counter.
     *
     * @param metricDefinition The metric with the definition and counter.
     */
    void recordCounterMetric(final Metric metricDefinition);

    /**
     * Shuts down the metrics recorder.
     */
    default void shutDown() {

    }

}
