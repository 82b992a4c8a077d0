/*
 * Shared base for TvTweak helpers that report metrics relative to boot completion.
 */
package com.amazon.tv.devicecontrol.settings.tvtweak;

import com.amazon.tv.devicecontrol.managers.BootCompleteTracker;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.Metric;

public class TvTweakBaseSettings {

    private IMetricsReporter metricsReporter;
    private BootCompleteTracker bootCompleteTracker;

    public TvTweakBaseSettings(IMetricsReporter metricsReporter, BootCompleteTracker bootCompleteTracker) {
        this.metricsReporter = metricsReporter;
        this.bootCompleteTracker = bootCompleteTracker;
    }

    /**
     * Picks the metric kind from the time since boot completed. For example, 1500 ms records a
     * duration metric named after the original plus "Duration" with the value 1500. A value of 0
     * or less records a plain counter of the original metric instead.
     */
    protected void reportMetric(Metric metric) {
        long durationMs = bootCompleteTracker.getElapsedSinceBootCompletedMs();

        if (durationMs > 0) {
            metricsReporter.recordDurationMetric(asDurationMetric(metric), durationMs);
        } else {
            metricsReporter.recordCounterMetric(metric);
        }
    }

    private Metric asDurationMetric(Metric m) {
        return new Metric(m.getSourceName(), m.getMetricName() + "Duration");
    }


}
