/*
 * Measures elapsed times by storing a start time per metric in a shared concurrent map and
 * subtracting that start time when tracking stops.
 */
package com.amazon.tv.devicecontrolcore.util;

import com.amazon.tv.devicecontrolcore.models.DccMetric;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MetricTracker {

    private static Map<DccMetric, Long> trackMetricsMap = new ConcurrentHashMap<>();

    public static void startTracking(DccMetric metricName, Long startTime) {
        trackMetricsMap.put(metricName, startTime);
    }

    /**
     * Returns null if the metric was never started or stopTime is null; otherwise it returns the
     * absolute difference, so start 1000 and stop 900 give 100. The start entry is kept, so
     * repeated stops all measure from it.
     */
    public static Long stopTracking(DccMetric metricName, Long stopTime) {
        Long value = null;
        if (trackMetricsMap.get(metricName) != null && stopTime != null) {
            value = Math.abs(stopTime - trackMetricsMap.get(metricName));
        }
        return value;
    }

    public static DccMetric createDurationMetric() {
        DccMetric.DccMetricBuilder dccMetricDurationBuilder = DccMetric.builder();
        dccMetricDurationBuilder.metricName("DURATION");
        dccMetricDurationBuilder.sourceName("DCC");
        return dccMetricDurationBuilder.build();
    }


}
