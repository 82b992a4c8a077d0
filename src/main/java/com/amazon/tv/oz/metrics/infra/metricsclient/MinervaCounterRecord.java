package com.amazon.tv.oz.metrics.infra.metricsclient;

/**
 * Able to store counted entities. By calling {@link #record()}, the Metric will be handed to its MetricsRecorder.
 *
 * <p>A typical use case will involve a chain of methods resembling the following:<br>
 * record.setName("metric-name").setProgramName("program").setSourceName("source").setCount(1).record();
 */
public class MinervaCounterRecord extends MetricsRecord<MinervaCounterRecord> {
    /**
     * Unlike Counter, this holds a single value set via setCount rather than an accumulated total.
     */
    private long count = 0;

    MinervaCounterRecord() {
        super();
    }

    public long getCount() {
        return count;
    }

    /**
     * Sets the count.
     *
     * @param count Must be >= 0
     * @return This instance
     * @throws IllegalArgumentException When count is less than zero
     */
    public MinervaCounterRecord setCount(long count) {
        // Zero is accepted. A negative value throws before the field changes, so the old count is
        // kept.
        if (isLessThanZero(count)) {
            throw new IllegalArgumentException("Count cannot be a negative number");
        }
        this.count = count;
        return this;
    }

    /**
     * Once this metric is recorded and the event has been published it can be reused.
     * Depending on the metric it may make sense to recycle this instance thereby
     * reducing the number of allocations required for repeated usage of the same metric
     */
    @Override
    public void recycle() {
        // The count is zeroed before the base reset so the next use starts from 0.
        count = 0;
        super.recycle();
    }

    private boolean isLessThanZero(long count) {
        return count < 0;
    }
}
