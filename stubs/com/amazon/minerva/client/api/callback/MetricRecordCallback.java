// Stand-in for the Minerva record callback: told when an event is not recorded.
package com.amazon.minerva.client.api.callback;

import com.amazon.minerva.client.api.MetricEvent;

public interface MetricRecordCallback {
    void onError(MetricRecordStatus status, MetricEvent metricEvent);
}
