/*
 * Front end that callers use to report counter and duration metrics. The constructor picks the V1
 * or V2 recorder for the running SDK level and wraps it in an AsyncMetricsRecorder. It then builds
 * a MetricsClient over that wrapper, with the given package name and the literal string null as a
 * further argument. Each record method rejects negative values, obtains a record of the matching
 * type from the client, fills in source name, value and metadata, and calls record() on it.
 * shutDown is forwarded to the client.
 */
package com.amazon.tv.oz.metrics.minerva;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.amazon.tv.oz.metrics.Metric;
import com.amazon.tv.oz.metrics.infra.metricsclient.MetricsClient;
import com.amazon.tv.oz.metrics.infra.metricsclient.MinervaCounterRecord;
import com.amazon.tv.oz.metrics.infra.metricsclient.MinervaDurationRecord;
import com.amazon.tv.oz.metrics.infra.recorder.AsyncMetricsRecorder;

public class MinervaMetricsReporter implements IMinervaMetricsReporter {
    private static final String TAG = "OZ-MET:" + MinervaMetricsReporter.class.getSimpleName();

    private MetricsClient metricsClient;

    public MinervaMetricsReporter(
            final Context context,
            final String packageName,
            final MinervaConfiguration minervaConfiguration,
            final long recordingIntervalMinutes) {
        // Passing Build.VERSION.SDK_INT lets the provider decide on the V2 client for the device
        // the code runs on.
        final MinervaMetricsRecorder minervaMetricsRecorder =
                new MinervaMetricsRecorderProvider().provide(
                        Build.VERSION.SDK_INT,
                        context,
                        minervaConfiguration,
                        recordingIntervalMinutes);
        final AsyncMetricsRecorder metricsRecorder = new AsyncMetricsRecorder(minervaMetricsRecorder);
        this.metricsClient = new MetricsClient(metricsRecorder, packageName, "null");
    }

    /**
     * Records counter metrics via metrics client, based on the minerva metrics recorder.
     *
     * @param metric    The Metric object.
     * @param count     The count of the counter metric.
     */
    @Override
    public void recordCounterMetric(final Metric metric, final long count) {
        // Negative counts are logged and dropped; zero is accepted and recorded.
        if (count < 0L) {
            Log.e(TAG, "Dropping metric " + metric.getMetricName() + ". Attempted to record counter metric with negative value: "
                    + count);
            return;
        }
        final MinervaCounterRecord metricsRecordCounter = metricsClient.obtainMinervaCounterRecord(metric.getMetricName());
        metricsRecordCounter.setSourceName(metric.getSourceName());
        metricsRecordCounter.setCount(count);
        metricsRecordCounter.addMetadata(metric.getMetadata());
        metricsRecordCounter.record();
    }

    /**
     * Records duration metrics via metrics client, based on the minerva metrics recorder.
     *
     * @param metric    The Metric object.
     * @param duration  The duration of the duration metric.
     */
    @Override
    public void recordDurationMetric(final Metric metric, final long duration) {
        // The same rule as for counters applies: only negative durations are rejected.
        if (duration < 0L) {
            Log.e(TAG, "Dropping metric " + metric.getMetricName() + ". Attempted to record duration metric with negative value: "
                    + duration);
            return;
        }
        final MinervaDurationRecord metricsRecordDuration = metricsClient.obtainMinervaDurationRecord(metric.getMetricName());
        metricsRecordDuration.setSourceName(metric.getSourceName());
        metricsRecordDuration.setDuration(duration);
        metricsRecordDuration.addMetadata(metric.getMetadata());
        metricsRecordDuration.record();
    }

    /**
     * Shuts down the metrics client.
     */
    @Override
    public void shutDown() {
        metricsClient.shutDown();
    }
}
