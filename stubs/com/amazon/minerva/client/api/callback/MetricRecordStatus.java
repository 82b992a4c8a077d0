// Stand-in for the Minerva record status: why an event was not recorded.
package com.amazon.minerva.client.api.callback;

public enum MetricRecordStatus {
    THROTTLED,
    CLIENT_SHUT_DOWN
}
