package com.amazon.tv.oz.metrics.infra.metricsclient;

/**
 * Able to store counted entities. By calling {@link #record()}, the Metric will be handed to its MetricsRecorder.
 *
 * <p>A typical use case will involve a chain of methods resembling the following:<br>
 *  counter.setName("metric-name").setProgramName("program").setSourceName("source").increment(1).record();
 */
public class Counter extends MetricsRecord<Counter> {
    /**
     * This is a running total that increment() accumulates, not a single reading.
     */
    private long count = 0;

    Counter() {
        super();
    }

    /**
     * Increments the count by the specified amount
     *
     * @param howMuch Positive or negative amount
     * @return This instance
     */
    public Counter increment(long howMuch) {
        // Negative amounts are allowed. For example, increment(3).increment(-1) leaves the count
        // at 2. Long overflow wraps silently.
        count += howMuch;
        return this;
    }

    public long getCount() {
        return count;
    }

    /**
     * Once this metric is recorded and the event has been published it can be reused.
     * Depending on the metric it may make sense to recycle this instance thereby
     * reducing the number of allocations required for repeated usage of the same metric
     */
    @Override
    public void recycle() {
        // The count is zeroed before the base reset, so a reused Counter starts from 0.
        count = 0;
        super.recycle();
    }
}
