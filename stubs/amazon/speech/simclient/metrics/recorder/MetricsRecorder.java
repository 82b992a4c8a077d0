// Stand-in for the speech client's metrics recorder interface.
package amazon.speech.simclient.metrics.recorder;

import amazon.speech.simclient.metrics.MetricsRecord;

public interface MetricsRecorder {
    void record(MetricsRecord<?> record);
}
