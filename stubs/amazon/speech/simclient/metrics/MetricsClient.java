// Stand-in for the speech client's metrics client: builds records for one program and source and records them.
package amazon.speech.simclient.metrics;

import amazon.speech.simclient.metrics.recorder.DcmMetricsRecorder;
import amazon.speech.simclient.metrics.recorder.MetricsRecorder;

import android.content.Context;

public class MetricsClient {
    private final String mProgramName;
    private final String mSourceName;
    private final MetricsRecorder mRecorder;

    public MetricsClient(Context context, String programName, String sourceName) {
        mProgramName = programName;
        mSourceName = sourceName;
        mRecorder = new DcmMetricsRecorder(context);
    }

    public String getProgramName() {
        return mProgramName;
    }

    public String getSourceName() {
        return mSourceName;
    }

    public Counter obtainCounter(String name) {
        return new Counter(this, name);
    }

    public Timer obtainTimer(String name, long duration) {
        return new Timer(this, name, duration);
    }

    void record(MetricsRecord<?> record) {
        mRecorder.record(record);
    }
}
