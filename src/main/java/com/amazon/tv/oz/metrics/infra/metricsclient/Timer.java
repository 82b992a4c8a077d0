package com.amazon.tv.oz.metrics.infra.metricsclient;

/**
 * Measures duration in milliseconds. By calling {@link #record()},
 * the Metric will be handed to its MetricsRecorder.
 *
 * A typical use of this class will be as follows:<br>
 * timer.setName("metric-name").setProgramName(getClass().getName()).setSourceName("source").setDuration(10000).record();
 */
public class Timer extends MetricsRecord<Timer> {
    /**
     * The duration of the "timer" in milliseconds
     */
    private long duration = 0;

    /**
     * Package-private, so instances are only created inside this package.
     */
    Timer() {
        super();
    }

    /**
     * Sets the duration of the timer to the supplied duration. Must not be negative. If the
     * value is less than zero then an unchecked exception will be thrown.
     *
     * @param duration, non-negative number of milliseconds
     * @return This instance
     * @throws IllegalArgumentException if the supplied parameter is a negative number.
     */
    public Timer setDuration(final long duration) {
        // Zero is a valid duration. On a negative value the previous duration is kept and the
        // exception propagates to the caller.
        if (duration < 0) {
            throw new IllegalArgumentException("Duration cannot be a negative number");
        }
        this.duration = duration;
        return this;
    }

    /**
     * @return Duration of this metric
     */
    public long getDuration() {
        return duration;
    }

    /**
     * Once this metric is recorded and the event has been published it can be reused.
     * Depending on the metric it may make sense to recycle this instance thereby
     * reducing the number of allocations required for repeated usage of the same metric
     */
    @Override
    public void recycle() {
        // The duration is reset before the base fields, so a reused Timer starts at 0 until
        // setDuration is called again.
        duration = 0;
        super.recycle();
    }
}
