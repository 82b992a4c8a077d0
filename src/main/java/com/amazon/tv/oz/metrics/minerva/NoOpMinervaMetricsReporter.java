/*
 * Stands in for a real reporter when Minerva is off. It takes the same calls but only writes an
 * info log, so callers can record metrics without checking first.
 */
package com.amazon.tv.oz.metrics.minerva;

import android.util.Log;

import com.amazon.tv.oz.metrics.Metric;

/**
 * Do nothing Minerva Metrics for when Minerva is not enabled for devices.
 */
public class NoOpMinervaMetricsReporter implements IMinervaMetricsReporter {

    @Override
    public void recordCounterMetric(final Metric metric, final long count) {
        // The metric and count are ignored. Each call writes one log line.
        Log.i("OZ-MET:MinervaMetrics", "Record metric is doing nothing, Minerva is not enabled.");
    }

    @Override
    public void recordDurationMetric(final Metric metric, final long timeInMilliseconds) {
        Log.i("OZ-MET:MinervaMetrics", "Record metric is doing nothing, Minerva is not enabled.");
    }

    @Override
    public void shutDown() {
        Log.i("OZ-MET:MinervaMetrics", "Shut down is doing nothing, Minerva is not enabled.");
    }
}
