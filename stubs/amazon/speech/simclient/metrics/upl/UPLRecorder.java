// Stand-in for the speech client's UPL recorder: records the latency from a decorated intent's start to a time point.
package amazon.speech.simclient.metrics.upl;

import amazon.speech.simclient.metrics.MetricsClient;
import amazon.speech.simclient.metrics.Timer;

import android.content.Intent;

public class UPLRecorder {

    public enum UplType {
        Audio,
        Visual,
        Media
    }

    private final Intent mIntent;
    private final MetricsClient mMetricsClient;

    private UPLRecorder(Intent intent, MetricsClient metricsClient) {
        mIntent = intent;
        mMetricsClient = metricsClient;
    }

    public static UPLRecorder createRecorder(Intent intent, MetricsClient metricsClient) {
        return new UPLRecorder(intent, metricsClient);
    }

    /** An intent that was never decorated has no start, and nothing is recorded. */
    public void recordUserPerceivedLatency(long unixTimeMs, UplType uplType) {
        long start = mIntent.getLongExtra(UPLDecorator.EXTRA_START_TIME, -1);
        if (start < 0) {
            return;
        }
        Timer timer = mMetricsClient.obtainTimer("UPL_" + uplType.name(), Math.max(0, unixTimeMs - start));
        putMetadata(timer, UPLDecorator.EXTRA_PROGRAM);
        putMetadata(timer, UPLDecorator.EXTRA_REQUEST_TYPE);
        putMetadata(timer, UPLDecorator.EXTRA_EVENT_ID);
        putMetadata(timer, UPLDecorator.EXTRA_INTENT_NAME);
        putMetadata(timer, UPLDecorator.EXTRA_DIRECTIVE_NAMESPACE);
        putMetadata(timer, UPLDecorator.EXTRA_DIRECTIVE_NAME);
        timer.record();
    }

    private void putMetadata(Timer timer, String key) {
        String value = mIntent.getStringExtra(key);
        if (value != null) {
            timer.getMetadata().put(key, value);
        }
    }
}
