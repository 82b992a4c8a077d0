package com.amazon.tv.oz.metrics.minerva;

import android.util.Log;

import com.amazon.minerva.client.api.MetricEvent;
import com.amazon.minerva.client.api.callback.MetricRecordCallback;
import com.amazon.minerva.client.api.callback.MetricRecordStatus;

/**
 * Minerva record callback. Counts throttled events and logs other record errors
 */
public class MinervaMetricRecordCallback implements MetricRecordCallback {

    /** The {@link String} value of the Tag for logging */
    static final String TAG = "OZ-MET:MinervaMetrics";

    /** {@link MetricsCounter} to keep track of emitted and throttled metrics */
    private MetricsCounter metricsCounter;

    /**
     * Constructor of this class
     * @param metricsCounter  {@link MetricsCounter} to keep track of emitted and throttled metrics
     */
    public MinervaMetricRecordCallback(final MetricsCounter metricsCounter) {
        // A shared counter may be passed in, so throttle counts from several callbacks add up in
        // one place.
        this.metricsCounter = metricsCounter;
    }

    public void onError(MetricRecordStatus status, MetricEvent metricEvent) {
        // Throttling is expected and only counted. Any other status is logged as a failure that
        // should not happen.
        if (MetricRecordStatus.THROTTLED == status) {
            metricsCounter.incrementThrottledCounter();
        } else {
            Log.wtf(TAG, "Metric event callback with status " + status);
        }
        // Every error, throttled or not, is also logged at debug level with the event.
        Log.d(TAG, "Metric event callback " + metricEvent + " with status " + status);
    }
}
