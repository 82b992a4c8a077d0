// Stand-in for the speech client's timer metric: a duration in milliseconds.
package amazon.speech.simclient.metrics;

public class Timer extends MetricsRecord<Long> {
    private long mDuration;

    Timer(MetricsClient client, String name, long duration) {
        super(client, name);
        mDuration = duration;
    }

    public long getDuration() {
        return mDuration;
    }

    @Override
    public Long getValue() {
        return mDuration;
    }

    @Override
    public void recycle() {
        super.recycle();
        mDuration = 0;
    }
}
