package com.amazon.tv.oz.metrics.infra.recorder;

import com.amazon.tv.oz.metrics.infra.metricsclient.MetricsRecord;

/**
 * This interface provides the means to a client to {@link #record(MetricsRecord)} a {@link MetricsRecord}
 *
 * @see AsyncMetricsRecorder
 */
public interface MetricsRecorder {
    /**
     * Records the supplied Metrics record
     *
     * @param metricsRecord, the type of metric being recorded through a supplied instance.
     */
    void record(MetricsRecord<?> metricsRecord);

    /**
     * Allow metric consumer to shut down metrics reporting
     */
    default void shutDown() {}
}
