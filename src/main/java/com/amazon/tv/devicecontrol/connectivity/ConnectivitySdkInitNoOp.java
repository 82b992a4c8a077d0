/*
 * Registration step for when the connectivity SDK is missing: register only records a counter
 * metric saying the SDK is not available.
 */
package com.amazon.tv.devicecontrol.connectivity;

import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.oz.metrics.IMetricsReporter;

public class ConnectivitySdkInitNoOp implements ConnectivitySdkInit {
    private final IMetricsReporter reporter;

    public ConnectivitySdkInitNoOp(IMetricsReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void register() {
        reporter.recordCounterMetric(Metrics.FosConnectivity.CONNECTIVITY_SDK_NOT_AVAILABLE);
    }
}
