package com.amazon.tv.oz.metrics;

import android.content.Context;
import android.util.Log;

import com.amazon.tv.oz.metrics.infra.metricsclient.MetricsClient;

/**
 * A wrapper class to create a Metrics Client to record metrics.
 *
 */
public class MetricsReporter implements IMetricsReporter {
    private static final String TAG = "OZ-MET:" + MetricsReporter.class.getSimpleName();

    private MetricsClient metricsClient;

    /**
     * Constructor for the MetricsReporter, creating a new MetricsClient.
     *
     * @param context The context for the app. Usually `this` in the activity class.
     * @param projectName The name for the current project/program being used.
     */
    public MetricsReporter(final Context context, final String projectName) {
        Log.i(TAG, "Oz Metrics Client initializing with program name " + projectName);
        // The third argument is the literal text "null", not a null reference.
        this.metricsClient = new MetricsClient(context, projectName, "null");

    }

    /**
     * Records a duration metric, using the provided definition and a passed in duration value.
     *
     * @param metricDefinition The metric object to record to the metrics system.
     * @param metricDuration The duration to report.
     */
    public void recordDurationMetric(final Metric metricDefinition, final long metricDuration) {
        // A null definition is logged and dropped; nothing is recorded and no exception reaches
        // the caller.
        if (metricDefinition == null) {
            Log.e(TAG, "Metric definition is null.");
            return;
        }

        // This overwrites any duration already on the metric. A non-positive value stays on the
        // metric, because recording is refused and no reset happens.
        metricDefinition.setDuration(metricDuration);
        metricDefinition.recordDuration(this.metricsClient);
    }

    /**
     * Records a duration metric, using the definition, with the duration set in the function.
     *
     * @param metricDefinition The metric object to record to the metrics system.
     */
    public void recordDurationMetric(final Metric metricDefinition) {
        if (metricDefinition == null) {
            Log.e(TAG, "Metric definition is null.");
            return;
        }

        // This uses whatever duration the caller set or accumulated; zero is logged and not sent.
        metricDefinition.recordDuration(this.metricsClient);
    }

    /**
     * Records a counter metric, using the provided definition that has a previously set counter
     * value.
     *
     * @param metricDefinition The metric object to record to the metrics system.
     */
    public void recordCounterMetric(final Metric metricDefinition) {
        if (metricDefinition == null) {
            Log.e(TAG, "Metric definition is null.");
            return;
        }

        metricDefinition.recordCounter(this.metricsClient);
    }
}
