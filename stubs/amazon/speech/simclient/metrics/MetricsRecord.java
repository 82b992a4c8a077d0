// Stand-in for the speech client's metric record: a named value under a program and source.
package amazon.speech.simclient.metrics;

import java.util.HashMap;
import java.util.Map;

public abstract class MetricsRecord<T> {
    private final MetricsClient mClient;
    private final String mName;
    private final Map<String, String> mMetadata = new HashMap<>();

    protected MetricsRecord(MetricsClient client, String name) {
        mClient = client;
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public String getProgramName() {
        return mClient.getProgramName();
    }

    public String getSourceName() {
        return mClient.getSourceName();
    }

    public Map<String, String> getMetadata() {
        return mMetadata;
    }

    public abstract T getValue();

    /** Hands the record to its client's recorder. */
    public void record() {
        mClient.record(this);
    }

    public void recycle() {
        mMetadata.clear();
    }
}
