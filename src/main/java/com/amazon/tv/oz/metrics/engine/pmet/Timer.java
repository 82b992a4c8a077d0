/*
 * Metrics record holding one non-negative duration, set through a chainable setter and reset to
 * zero when recycled.
 */
package com.amazon.tv.oz.metrics.engine.pmet;

public class Timer extends MetricsRecord<Timer> {
    private long mDuration = 0;

    Timer() {}

    public Timer setDuration(long duration) {
        // Zero is accepted; only negative values throw.
        if (duration < 0) {
            throw new IllegalArgumentException("Duration cannot be a negative number");
        }
        mDuration = duration;
        return this;
    }

    public long getDuration() {
        return mDuration;
    }

    @Override
    public void recycle() {
        mDuration = 0;
        super.recycle();
    }
}
