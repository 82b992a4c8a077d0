package com.amazon.tv.oz.metrics.minerva;

import com.amazon.tv.oz.metrics.Metric;

/**
 * Reports Minerva metrics
 */
public interface IMinervaMetricsReporter {

    /**
     * Records a duration metric
     *
     * @param metric Metric to record
     * @param value Value to represent the duration value
     */
    void recordDurationMetric(Metric metric, long value);

    /**
     * Records a counter metric
     *
     * @param metric Metric to record
     * @param value Counter Value
     */
    void recordCounterMetric(Metric metric, long value);

    /**
     * Allows the metric consumer to shut down metrics reporting
     */
    void shutDown();
}
