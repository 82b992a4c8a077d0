// Stand-in for the speech client's counter metric.
package amazon.speech.simclient.metrics;

public class Counter extends MetricsRecord<Long> {
    private long mCount;

    Counter(MetricsClient client, String name) {
        super(client, name);
    }

    public void setCount(long count) {
        mCount = count;
    }

    public long getCount() {
        return mCount;
    }

    @Override
    public Long getValue() {
        return mCount;
    }

    @Override
    public void recycle() {
        super.recycle();
        mCount = 0;
    }
}
