package com.amazon.tv.devicecontrolcore.plugins;

import androidx.annotation.NonNull;

import com.amazon.tv.devicecontrolcore.models.DccMetric;

/**
 * Interface definition to capture essential metrics related to device control.
 */
public interface DccMetricsPlugin {

    /**
     * Captures duration metrics.
     * @param dccMetric Single metric to be captured.
     * @param durationInMs durationInMs
     */
    void recordDurationMetric(@NonNull DccMetric dccMetric, long durationInMs);
}
