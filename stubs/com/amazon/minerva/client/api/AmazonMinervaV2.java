// Stand-in for the Minerva v2 metrics client: records with a callback for refused events.
package com.amazon.minerva.client.api;

import com.amazon.minerva.client.api.callback.MetricRecordCallback;

public interface AmazonMinervaV2 extends AmazonMinerva {
    void record(MetricEvent metricEvent, MetricRecordCallback callback);
}
