package com.amazon.tv.oz.metrics;

import android.util.Log;

import com.amazon.tv.oz.metrics.infra.metricsclient.Counter;
import com.amazon.tv.oz.metrics.infra.metricsclient.MetricsClient;
import com.amazon.tv.oz.metrics.infra.metricsclient.MetricsRecord;
import com.amazon.tv.oz.metrics.infra.metricsclient.Timer;

import java.util.Map;

/**
 * A facade/wrapper class for a metric.
 *
 */
public class Metric {
    private static final String TAG = "OZ-MET:" + Metric.class.getSimpleName();

    private final String sourceName;
    private final String metricName;
    private final MetricsRecord.Metadata metadata;
    /**
     * resetMetric restores the counter to this baseline. Duration has no stored baseline and
     * always resets to 0.
     */
    private final long initialCounterValue;
    private long counter;
    private long duration;

    /**
     * The main Metric constructor, wrapping a timer or counter.
     * The counter starts out with a default value of 0.
     *
     * @param sourceName The name of the source for this metric.
     * @param metricName The name of the metric.
     */
    public Metric(final String sourceName, final String metricName) {
        // Each metric owns one metadata object, and getMetadata returns that same instance, so
        // edits made through it change what gets recorded.
        this.metadata = new MetricsRecord.Metadata();
        this.counter = 0L;
        this.duration = 0L;
        this.sourceName = sourceName;
        this.metricName = metricName;
        this.initialCounterValue = 0;
    }

    /**
     * The main Metric constructor, wrapping a timer or counter. The counter starts out with the
     * provided default value.
     *
     * @param sourceName The name of the source for this metric.
     * @param metricName The name of the metric.
     * @param initialCounterValue The starting value for the metric.
     * @param initializeDurationValue The starting duration.
     */
    public Metric(final String sourceName, final String metricName, final long initialCounterValue,
            final long initializeDurationValue) {
        this.metadata = new MetricsRecord.Metadata();
        this.sourceName = sourceName;
        this.metricName = metricName;
        // A nonzero initial counter makes the metric recordable with no increments, since
        // recordCounter only checks counter > 0.
        this.initialCounterValue = initialCounterValue;
        this.counter = initialCounterValue;
        this.duration = initializeDurationValue;
    }

    /**
     * Returns the source name.
     *
     * @return The source name.
     */
    public String getSourceName() {
        return this.sourceName;
    }

    /**
     * Returns the metric name.
     *
     * @return The metric name.
     */
    public String getMetricName() {
        return this.metricName;
    }

    /**
     * Returns the metadata.
     *
     * @return The metadata,
     */
    public MetricsRecord.Metadata getMetadata() {
        return this.metadata;
    }

    /**
     * Returns the duration.
     *
     * @return The duration.
     */
    public long getDuration() {
        return this.duration;
    }

    /**
     * Returns the counter.
     *
     * @return The counter.
     */
    public long getCounter() {
        return this.counter;
    }

    /**
     * Adds metdata to the metric definition.
     *
     * @param metadataAttributes The metadata map.
     */
    public void addMetadata(final Map<String, String> metadataAttributes) {
        this.metadata.add(metadataAttributes);
    }

    /**
     * Adds metdata to the metric definition.
     *
     * @param key The key for the entry.
     * @param value The value for the entry.
     */
    public void addMetadata(final String key, final String value) {
        this.metadata.add(key, value);
    }

    /**
     * Removes metadata attribute with the provided key from the metric definition.
     */
    public void removeFromMetadata(final String keyToRemove) {
        this.metadata.remove(keyToRemove);
    }

    /**
     * Clears all metadata from metric definition.
     */
    public void clearMetadata() {
        this.metadata.clear();
    }

    /**
     * Sets the counter to a different value.
     *
     * @param newCount The value of the counter.
     */
    public void setCounter(final long newCount) {
        this.counter = newCount;
    }

    /**
     * Sets the duration to a different value.
     *
     * @param newDuration The value of the duration.
     */
    public void setDuration(final long newDuration) {
        this.duration = newDuration;
    }

    /**
     * Adds a value to the duration.
     *
     * @param time The value of time to add to the duration.
     */
    public void addToDuration(final long time) {
        this.duration += time;
    }

    /**
     * Increments the counter count by a provided value.
     *
     * @param value The value to increase the count by.
     */
    public void incrementCounter(final long value) {
        this.counter += value;
    }

    /**
     * Increments the counter.
     */
    public void incrementCount() {
        this.counter += 1;
    }

    /**
     * Resets the metric duration and counter values to the default value that was assigned in the
     * constructor. Also clears any metadata.
     */
    public void resetMetric() {
        // This runs after each successful record. Example: initial counter 5 and two
        // incrementCount calls give 7; after recording, the counter is back to 5 and the duration
        // is 0.
        this.counter = initialCounterValue;
        this.duration = 0L;
        this.clearMetadata();
    }

    /**
     * Records a duration. The duration should be set by using the setDuration function.
     * The metric duration and counter value is reset to the default value after recording.
     *
     * @param metricsClient The client recording the timer.
     */
    void recordDuration(final MetricsClient metricsClient) {
        // Logging happens before the check, so rejected attempts still show their values.
        logMetricsEvent(this, "Duration metric");

        // Only a positive duration is sent. Zero or negative is logged and kept, and no reset
        // happens, so metadata carries over to the next attempt.
        if (this.duration > 0) {
            final Timer recordTimer = metricsClient.obtainTimer(this.metricName);
            recordTimer.setSourceName(this.sourceName);
            recordTimer.setDuration(this.duration);
            recordTimer.addMetadata(this.metadata);
            // Reset comes after record() so the timer is built from the values set before this
            // call.
            recordTimer.record();

            // records the metric and resets values
            resetMetric();
        } else {
            Log.e(TAG, "Attempted to record timer metric with non-positive duration: " + this.duration);
        }
    }

    /**
     * Records a counter. The counter should be set by using the incrementCounter or incrementCount
     * functions. The counter value is reset to the default value after recording.
     *
     * @param metricsClient The client recording the counter.
     */
    void recordCounter(final MetricsClient metricsClient) {
        logMetricsEvent(this, "Counter metric");

        // This checks the total, not increments: with an initial counter of 5 it passes even if
        // nothing was incremented, and reports 5.
        if (this.counter > 0) {
            final Counter recordCounterObject = metricsClient.obtainCounter(this.metricName);
            recordCounterObject.setSourceName(this.sourceName);
            recordCounterObject.increment(this.counter);
            recordCounterObject.addMetadata(this.metadata);
            recordCounterObject.record();

            // records the metric and resets values
            resetMetric();
        } else {
            Log.e(TAG, "Attempted to record counter metric with non-positive value: " + this.counter);
        }
    }

    /**
     * Every field and metadata entry is written at info level on each record attempt, including
     * rejected ones.
     */
    private void logMetricsEvent(Metric metric, final String message) {
        Log.i(TAG, "#### Record Metric:" + message);

        Log.i(TAG, "Duration:" + metric.getDuration());
        Log.i(TAG, "Metric Name:" + metric.getMetricName());
        Log.i(TAG, "Source Name:" + metric.getSourceName());
        Log.i(TAG, "Counter:" + metric.getCounter());
        metric.getMetadata()
            .entrySet()
            .forEach((entry) -> Log.i(TAG, "Metadata:" + entry));
    }
}
