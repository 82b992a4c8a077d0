package com.amazon.tv.oz.metrics.infra.metricsclient;

/**
 * Measures duration in milliseconds. By calling {@link #record()},
 * the Metric will be handed to its MetricsRecorder.
 *
 * A typical use of this class will be as follows:<br>
 * record.setName("metric-name").setProgramName(getClass().getName()).setSourceName("source").setDuration(10000).record();
 */
public class MinervaDurationRecord extends MetricsRecord<MinervaDurationRecord> {
    /**
     * The duration in milliseconds
     */
    private long duration = 0;

    MinervaDurationRecord() {
        super();
    }

    public long getDuration() {
        return duration;
    }

    /**
     * Zero is accepted. A negative value throws IllegalArgumentException before the field changes.
     */
    public MinervaDurationRecord setDuration(final long duration) {
        if (isLessThanZero(duration)) {
            throw new IllegalArgumentException("Duration cannot be a negative number");
        }
        this.duration = duration;
        return this;
    }

    /**
     * Once this metric is recorded and the event has been published it can be reused.
     * Depending on the metric it may make sense to recycle this instance thereby
     * reducing the number of allocations required for repeated usage of the same metric
     */
    @Override
    public void recycle() {
        // The duration is zeroed before the base reset so the next use starts from 0.
        duration = 0;
        super.recycle();
    }

    private boolean isLessThanZero(long duration) {
        return duration < 0;
    }
}
