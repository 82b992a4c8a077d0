// Stand-in for the Minerva metrics client: records events into the builder's kept list.
package com.amazon.minerva.client.api;

public interface AmazonMinerva {
    void record(MetricEvent metricEvent);

    void shutdown();
}
