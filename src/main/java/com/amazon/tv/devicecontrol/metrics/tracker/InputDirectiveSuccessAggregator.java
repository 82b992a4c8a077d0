package com.amazon.tv.devicecontrol.metrics.tracker;

import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo;

/**
 * Supports metric aggregation for input success rate metrics
 *
 * @see SuccessMetricAggregator
 */
public class InputDirectiveSuccessAggregator {
    private static final String TAG = "DirectiveSuccessAggregator";

    // All metric types for input metrics
    private static final String CEC_INPUT = "aggregatedCecInput";
    private static final String HDCP_INPUT = "aggregatedHdcpInput";
    private static final String INPUT = "aggregatedInput";

    private final SuccessMetricAggregator successMetricAggregator;

    public InputDirectiveSuccessAggregator(SuccessMetricAggregator successMetricAggregator) {
        this.successMetricAggregator = successMetricAggregator;
    }

    /**
     * Tracks {@link InputTracker.InputDetectionResult}s representing the results of input tracking
     * @param physicalAddress The physical address of the connected device as a {@link String}
     * @param cecApplicable The CEC input detection result
     * @param hdcpApplicable The HDCP input detection result
     * @param address Physical Address of the device
     */
    public void trackInput(String physicalAddress, InputTracker.InputDetectionResult cecApplicable,
            InputTracker.InputDetectionResult hdcpApplicable, HdmiDeviceInfo.PhysicalAddress address) {
        // Only NOT_APPLICABLE skips CEC. A null result counts as applicable and is recorded as a
        // failure.
        final boolean cecAppl = !InputTracker.InputDetectionResult.NOT_APPLICABLE.equals(cecApplicable);
        final boolean cecSuccess = InputTracker.InputDetectionResult.SUCCESS.equals(cecApplicable);
        if (cecAppl) {
            // Track aggregated CEC metric for input
            trackMetric(physicalAddress, CEC_INPUT, cecSuccess);
            // Track aggregated CEC metric for input per device
            trackMetric(physicalAddress, CEC_INPUT + "_" + address.segmentA, cecSuccess);
        }
        final boolean hdcpAppl = !InputTracker.InputDetectionResult.NOT_APPLICABLE.equals(hdcpApplicable);
        final boolean hdcpSuccess = InputTracker.InputDetectionResult.SUCCESS.equals(hdcpApplicable);
        if (hdcpAppl) {
            // Track aggregated HDCP metric for input
            trackMetric(physicalAddress, HDCP_INPUT, hdcpSuccess);
        }

        // Overall input succeeds if either path succeeded. It is skipped only when both are
        // NOT_APPLICABLE.
        if (cecAppl || hdcpAppl) {
            final boolean inputSuccess = cecSuccess || hdcpSuccess;
            // Track aggregated input metric
            trackMetric(physicalAddress, INPUT, inputSuccess);
        }

        // Saves on every call, even when nothing was tracked.
        saveMetrics();
    }

    private void trackMetric(String physicalAddress, String metricName, boolean success) {
        successMetricAggregator.trackMetric(physicalAddress, metricName, success);
    }

    private void saveMetrics() {
        successMetricAggregator.saveMetrics();
    }
}
