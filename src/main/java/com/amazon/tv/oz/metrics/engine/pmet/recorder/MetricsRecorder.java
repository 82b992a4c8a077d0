/*
 * Contract for a sink that accepts any metrics record for delivery.
 */
package com.amazon.tv.oz.metrics.engine.pmet.recorder;

import com.amazon.tv.oz.metrics.engine.pmet.MetricsRecord;

public interface MetricsRecorder {
    void record(MetricsRecord<?> metricsRecord);
}
