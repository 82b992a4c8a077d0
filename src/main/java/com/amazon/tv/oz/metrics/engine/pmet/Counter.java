/*
 * Metrics record that keeps a running long count through chained increment calls and sets it back
 * to zero when recycled.
 */
package com.amazon.tv.oz.metrics.engine.pmet;

public class Counter extends MetricsRecord<Counter> {
    private long mCount = 0;

    Counter() {}

    public Counter increment(long howMuch) {
        mCount += howMuch;
        return this;
    }

    public long getCount() {
        return mCount;
    }

    @Override
    public void recycle() {
        mCount = 0;
        super.recycle();
    }
}
