/*
 * Measures whether an input-switch directive took effect, using CEC active-source changes and HDCP
 * signal changes as evidence. Construction registers listeners on the HDCP manager and the CEC
 * API, and each listener stamps its event with the current time onto whichever InputTracker is
 * current. startTrackingInputSwitch records the starting state in a fresh tracker, makes it the
 * current one, and schedules finishInputTracking on the main looper six seconds later. When that
 * runs, the tracker's CEC and HDCP verdicts go to the aggregator under a topology-based source
 * name, and to the metrics reporter as durations or failure counts.
 */
package com.amazon.tv.devicecontrol.metrics.tracker;

import android.os.Handler;

import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.dualmode.provider.ISelfAddressTracker;
import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.managers.HdcpSignalManager;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.metrics.tracker.InputTracker.InputDetectionResult;
import com.amazon.tv.devicecontrol.util.HandlerFactory;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.concurrent.TimeUnit;

public class InputDirectiveSuccessTrackerImpl implements InputDirectiveSuccessTracker {

    private static final String TAG = "InputDirectiveSuccessTrackerImpl";
    /**
     * 6 seconds, i.e. 6000 ms; only CEC and HDCP events arriving within this window can count
     * toward the switch being measured.
     */
    private static final long CEC_INPUT_TRACKING_TIMEOUT = TimeUnit.SECONDS.toMillis(6);
    private final HdcpSignalManager hdcpStateManager;
    private final ICurrentTimeProvider currentTimeProvider;
    private final IMetricsReporter metricsReporter;
    private final ISelfAddressTracker selfAddressTracker;
    private final HdmiCecApi hdmiCecApi;
    private final DeviceManager deviceManager;
    private final InputDirectiveSuccessAggregator metricsAggregator;
    private final Handler handler;
    /**
     * Replaced on every startTrackingInputSwitch; listener events are written to whatever tracker
     * this holds at the moment they fire.
     */
    private InputTracker inputTracker;

    public InputDirectiveSuccessTrackerImpl(HdcpSignalManager hdcpStateManager,
                                     ICurrentTimeProvider currentTimeProvider,
                                     IMetricsReporter metricsReporter,
                                     ISelfAddressTracker selfAddressTracker,
                                     HdmiCecApi hdmiCecApi,
                                     DeviceManager deviceManager,
                                     InputDirectiveSuccessAggregator inputDirectiveSuccessAggregator) {
        this.hdcpStateManager = hdcpStateManager;
        this.currentTimeProvider = currentTimeProvider;
        this.metricsReporter = metricsReporter;
        this.selfAddressTracker = selfAddressTracker;
        this.hdmiCecApi = hdmiCecApi;
        this.metricsAggregator = inputDirectiveSuccessAggregator;
        this.deviceManager = deviceManager;
        // Posting on the main looper means finishInputTracking runs on the main thread.
        this.handler = HandlerFactory.provideHandlerWithMainLooper();
        init();
    }

    private void init() {
        // Placeholder tracker so early events don't hit a null; with nothing set, its CEC verdict
        // is NOT_APPLICABLE (null destination) and so is its HDCP verdict (switchToFireTv false).
        inputTracker = InputTracker.builder().build();
        // The lambdas call getInputTracker() at event time instead of capturing a tracker, so once
        // startTrackingInputSwitch swaps the field, later events update the new tracker.
        this.hdcpStateManager.registerCallback(detectedHdcpSignal -> getInputTracker().hdcpChanged(detectedHdcpSignal, getTimeMillis()));
        this.hdmiCecApi.registerActiveSourceChangeListener(deviceInfo -> getInputTracker().inputChanged(deviceInfo, getTimeMillis()));
    }

    private long getTimeMillis() {
        return currentTimeProvider.getCurrentTimestampMillis();
    }

    private String getSourceName() {
        Device firstDeviceOfType = deviceManager.getFirstDeviceOfType(Definitions.DeviceType.TV);
        // Cec only when a TV device exists and its configuration reports HDMI-CEC in use; a
        // missing TV falls to NoCec. E.g. a CEC TV at path depth 1 gives
        // CecDirectiveSimpleTopology, and a non-CEC TV at depth 2 gives
        // NoCecDirectiveComplexTopology.
        String source = firstDeviceOfType != null && firstDeviceOfType.getConfiguration().getIsUsingHdmiCec() ? "Cec" : "NoCec";
        return source + (isDirectlyConnected() ? "DirectiveSimpleTopology" : "DirectiveComplexTopology");
    }

    private boolean isDirectlyConnected() {
        // Only depth 1 counts as directly connected; any other depth, including 0, is reported as
        // complex topology.
        return selfAddressTracker.getCurrentPathDepth() == 1;
    }

    @Override
    public void startTrackingInputSwitch(final HdmiDeviceInfo.PhysicalAddress address, final boolean switchToFireTv) {
        // Captures the state before the switch: active source, own address, start time and current
        // HDCP value. The detected fields start as null or 0 and are filled in later by the
        // listeners.
        final InputTracker tracker = InputTracker.builder()
                .initialInputAddress(hdmiCecApi.getActiveSource())
                .destinationAddress(address)
                .selfAddress(selfAddressTracker.getSelfAddress())
                .startTimestamp(getTimeMillis())
                .initialHdcp(hdcpStateManager.getValue())
                .switchToFireTv(switchToFireTv)
                .build();

        this.inputTracker = tracker;

        Logger.i(TAG, "track CEC input changed: " + tracker);
        // A null token clears every pending callback on this handler, so starting a switch before
        // the previous timeout cancels that earlier report; only the latest switch is measured.
        handler.removeCallbacksAndMessages(null);
        // The lambda captures this tracker, so the report judges exactly the switch it was
        // scheduled for.
        handler.postDelayed(
                () -> finishInputTracking(tracker),
                CEC_INPUT_TRACKING_TIMEOUT
        );
    }

    /**
     * Computes both verdicts and hands them to the aggregator with a source name computed at
     * finish time, not at switch start, then records reporter metrics.
     */
    private void finishInputTracking(InputTracker tracker) {
        InputDetectionResult cecResult = tracker.canDetectCec();
        InputDetectionResult hdcpResult = tracker.canDetectHdcp();
        metricsAggregator.trackInput(getSourceName(), cecResult, hdcpResult, tracker.getDestinationAddress());
        recordMetrics(tracker);
        Logger.i(TAG, "input switching tracking finished: " + inputTracker + ", elapsed:" + inputTracker.getCecElapsed() + " CEC: " + cecResult + ", HDCP: " + hdcpResult);
    }

    private void recordMetrics(InputTracker tracker) {
        // CEC records only SUCCESS or FAIL; NOT_APPLICABLE records nothing.
        InputDetectionResult cecResult = tracker.canDetectCec();
        if (InputDetectionResult.SUCCESS.equals(cecResult)) {
            // The duration runs from the start to the last CEC event, since each active-source
            // change overwrites the detected timestamp.
            metricsReporter.recordDurationMetric(Metrics.ExecutionTracking.INPUT_CEC_SUCCESS, tracker.getCecElapsed());
        } else if (InputDetectionResult.FAIL.equals(cecResult)) {
            metricsReporter.recordCounterMetric(Metrics.ExecutionTracking.INPUT_CEC_FAIL);
        }
        // HDCP follows the same rule; its duration likewise ends at the most recent HDCP event.
        InputDetectionResult hdcpResult = tracker.canDetectHdcp();
        if (InputDetectionResult.SUCCESS.equals(hdcpResult)) {
            metricsReporter.recordDurationMetric(Metrics.ExecutionTracking.INPUT_HDCP_SUCCESS, tracker.getHdcpElapsed());
        } else if (InputDetectionResult.FAIL.equals(hdcpResult)) {
            metricsReporter.recordCounterMetric(Metrics.ExecutionTracking.INPUT_HDCP_FAIL);
        }
    }

    private InputTracker getInputTracker() {
        return inputTracker;
    }
}
