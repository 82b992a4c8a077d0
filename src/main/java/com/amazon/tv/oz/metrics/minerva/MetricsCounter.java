package com.amazon.tv.oz.metrics.minerva;

/**
 *  Stores number of arbitrary emitted metrics and throttling errors
 */
class MetricsCounter {
    /** Shared counter instance */
    public static final MetricsCounter METRICS_COUNTER = new MetricsCounter();

    /** Keeps track of emitted Metrics */
    private int emittedMetricsCounter;
    /** Keeps track of throttled Metrics */
    private int throttledMetricsCounter;

    /**
     * There is no synchronisation, so callers on several threads may lose increments.
     */
    void incrementEmittedMetricCounter() { emittedMetricsCounter++; }

    void incrementThrottledCounter() { throttledMetricsCounter++; }

    int getEmittedMetricsCounter() { return emittedMetricsCounter; }

    int getThrottledMetricsCounter() { return throttledMetricsCounter; }

    /**
     * Both counts are cleared together, so they always cover the same period.
     */
    void resetCounter() {
        emittedMetricsCounter = 0;
        throttledMetricsCounter = 0;
    }

}
