/*
 * Judges whether a power-on or power-off directive took effect by watching HPD and HDCP signal
 * changes and recording CEC traffic for a fixed window after the directive. A start call snapshots
 * the current signals, restarts the CEC recorder and schedules onTimeout on the main looper.
 * Meanwhile the signal callbacks keep overwriting the last seen values. When the timeout fires,
 * signal and CEC outcomes are recorded as counter metrics, joined into one combined result metric
 * and handed to the aggregator. A new start cancels any pending timeout, so only the latest
 * directive is evaluated.
 */
package com.amazon.tv.devicecontrol.metrics.tracker;

import android.os.Handler;

import androidx.annotation.VisibleForTesting;

import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo;
import com.amazon.tv.devicecontrol.dualmode.provider.ISelfAddressTracker;
import com.amazon.tv.devicecontrol.dualmode.util.CecMessageName;
import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.managers.HdcpSignalManager;
import com.amazon.tv.devicecontrol.managers.HpdSignalManager;
import com.amazon.tv.devicecontrol.metrics.DirectiveTrackingMetricFactory;
import com.amazon.tv.devicecontrol.util.HandlerFactory;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.Metric;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class DirectiveSuccessTracker {

    private static final String TAG = "DirectiveSuccessTracker";
    private static final String DELIMITER = "_";

    private static final String NO_SUFFIX = "";
    /**
     * Window of 12 s between a start call and its evaluation in onTimeout.
     */
    private static final long TIMEOUT = TimeUnit.SECONDS.toMillis(12);

    /**
     * Two directives of the same kind whose start calls are less than 10 s apart count as a
     * duplicate; power-on and power-off are checked separately.
     */
    private static final long DUPLICATE_COMMAND_WINDOW = TimeUnit.SECONDS.toMillis(10);

    private final HdcpSignalManager hdcpStateManager;
    private final HpdSignalManager hpdStateManager;
    private final ICurrentTimeProvider currentTimeProvider;
    private final IMetricsReporter metricsReporter;
    private final DeviceManager deviceManager;
    private final ISelfAddressTracker selfAddressTracker;
    private final CecMessageRecorder cecMessageRecorder;
    private final HdmiCecApi hdmiCecApi;
    private final PowerDirectiveSuccessAggregator metricsAggregator;

    /**
     * Time of the previous request of each kind, used for duplicate detection.
     */
    private long prevPowerOnRequestTimestamp = 0;
    private long prevPowerOffRequestTimestamp = 0;
    private final Handler handler;

    /**
     * Latest signal values and when they were seen; they are written by the state-manager
     * callbacks and reset by startTracking, and stay null before any capture.
     */
    private Boolean lastHdcp;
    private long lastHdcpTimestamp;
    private Boolean lastHpd;
    private long lastHpdTimestamp;

    @VisibleForTesting
    public DirectiveSuccessTracker(HdcpSignalManager hdcpStateManager,
                                   HpdSignalManager hpdStateManager,
                                   ICurrentTimeProvider currentTimeProvider,
                                   IMetricsReporter metricsReporter,
                                   DeviceManager deviceManager,
                                   ISelfAddressTracker selfAddressTracker,
                                   CecMessageRecorder cecMessageRecorder,
                                   HdmiCecApi hdmiCecApi,
                                   PowerDirectiveSuccessAggregator metricsAggregator) {
        this.hdcpStateManager = hdcpStateManager;
        this.hpdStateManager = hpdStateManager;
        this.currentTimeProvider = currentTimeProvider;
        this.metricsReporter = metricsReporter;
        this.deviceManager = deviceManager;
        this.selfAddressTracker = selfAddressTracker;
        this.cecMessageRecorder = cecMessageRecorder;
        this.hdmiCecApi = hdmiCecApi;
        this.metricsAggregator = metricsAggregator;

        // onTimeout is posted to this main-looper handler, and startTracking clears the handler to
        // drop an evaluation that is still pending.
        handler = HandlerFactory.provideHandlerWithMainLooper();

        registerListeners();
    }

    /**
     * Every HDCP or HPD change after construction overwrites the matching last value and stamps it
     * with the current time.
     */
    private void registerListeners() {
        hdcpStateManager.registerCallback((HdcpSignalManager.HdcpChange) (value) -> captureLastHdcp(value));
        hpdStateManager.registerCallback((HpdSignalManager.HpdChange) (value) -> captureLastHpd(value));
    }

    private void captureLastHdcp(Boolean value) {
        lastHdcpTimestamp = getTimeMillis();
        lastHdcp = value;
    }

    private void captureLastHpd(Boolean value) {
        lastHpdTimestamp = getTimeMillis();
        lastHpd = value;
    }

    /**
     * Starts the tracking window first, then checks whether this directive repeats a recent one of
     * the same kind.
     */
    public void startTrackingPowerOn() {
        startTracking(true);
        logDuplicatePowerOnMetrics();
    }

    public void startTrackingPowerOff() {
        startTracking(false);
        logDuplicatePowerOffMetrics();
    }

    private synchronized void startTracking(boolean isPowerOn) {
        Boolean hpd = hpdStateManager.getValue();
        Boolean hdcp = hdcpStateManager.getValue();

        // Stopping first ends any recording still running from an earlier directive before a new
        // recording starts for the TV device type.
        cecMessageRecorder.stopRecording();
        cecMessageRecorder.startRecording(HdmiDeviceInfo.DeviceType.DEVICE_TV);
        // Cancels the pending timeout of a previous directive, so an overlapping directive
        // replaces that evaluation rather than adding a second one.
        handler.removeCallbacksAndMessages(null);

        Logger.i(TAG, "track " + getEventName(isPowerOn));

        long startTimestamp = getTimeMillis();

        // We need to make sure we reset the earlier signals to get those changed
        // only within timeout period
        captureLastHdcp(hdcp);
        captureLastHpd(hpd);

        // The suffix is fixed at start time, and power-on always gets an empty one.
        String suffix = getIsFireTvActiveSuffix(isPowerOn);

        // Start values and the suffix are captured now, while lastHdcp and lastHpd are read only
        // when the timeout fires. For example, if HPD goes from false to true 3000 ms after start,
        // the HPD signal reports start false, last true and offset 3000; with no change, last
        // equals the start value and the offset is 0.
        handler.postDelayed(() -> onTimeout(isPowerOn, startTimestamp, hpd, hdcp, suffix), TIMEOUT);
    }

    private long getTimeMillis() {
        return currentTimeProvider.getCurrentTimestampMillis();
    }

    private void onTimeout(boolean isPowerOn,
                           long startTimestamp,
                           Boolean finalHpd,
                           Boolean finalHdcp,
                           String suffix) {
        // The source is worked out when the window ends, not when it starts.
        String source = getSourceName();
        DirectiveTrackingMetricFactory metricFactory =
                new DirectiveTrackingMetricFactory(isPowerOn, source, getEventName(isPowerOn));

        // Each StateSignal pairs the value at start with the last value seen and the offset in ms
        // of that last change from the start time.
        StateSignal hdcp =
                new StateSignal("Hdcp", finalHdcp, lastHdcp, lastHdcpTimestamp - startTimestamp);

        StateSignal hpd =
                new StateSignal("Hpd", finalHpd, lastHpd, lastHpdTimestamp - startTimestamp);

        String hpdHdcpResult = reportHpdHdcp(metricFactory, hdcp, hpd);

        // Stopping the recorder returns the CEC messages captured during the window.
        CecMessageRecorder.RecordingResult recordingResult = cecMessageRecorder.stopRecording();

        String cecResult = reportCec(metricFactory, recordingResult);

        // Combined metric, for example "CecFail", then "_" and the signal result, then
        // "_InputNotActive" for a power-off; for a power-on the suffix is empty.
        metricsReporter.recordCounterMetric(
                metricFactory.getMetric(
                        String.format("%s_%s%s", cecResult, hpdHdcpResult, suffix)));

        metricsAggregator.track(isPowerOn, source, hpd, recordingResult);
    }

    /**
     * Records counters for HDCP alone, HPD alone and the pair. It then maps the pair to a result
     * string through the power-on or power-off mapper and records that as well. The returned
     * string forms the middle part of the combined metric.
     */
    private String reportHpdHdcp(DirectiveTrackingMetricFactory metricFactory,
                                 StateSignal hdcp,
                                 StateSignal hpd) {
        Logger.i(TAG, String.format("Metrics for signals, event name: %s, hpd: %s, hdcp: %s",
                metricFactory, hpd, hdcp));

        metricsReporter.recordCounterMetric(metricFactory.getMetric(hdcp));

        metricsReporter.recordCounterMetric(metricFactory.getMetric(hpd));

        metricsReporter.recordCounterMetric(metricFactory.getMetric(hpd, hdcp));

        String hpdHdcpResult =
                metricFactory.isPowerOn()
                        ? SignalToSuccessMapper.getPowerOnResult(hpd, hdcp) :
                        SignalToSuccessMapper.getPowerOffResult(hpd, hdcp);

        metricsReporter.recordCounterMetric(metricFactory.getMetric(hpdHdcpResult));

        return hpdHdcpResult;
    }

    /**
     * Records one metric for each recorded opcode with its value, then the entry with the smallest
     * value as the first CEC. After that it records the power-change, topology and overall CEC
     * outcome metrics.
     */
    private String reportCec(DirectiveTrackingMetricFactory metricFactory,
                             CecMessageRecorder.RecordingResult canRecordingResult) {
        Map.Entry<Integer, Long> first = null;

        for (Map.Entry<Integer, Long> entry : canRecordingResult.getCecMap().entrySet()) {
            // The strict comparison keeps the entry found earlier when values tie, so the map's
            // iteration order decides between equal values.
            if (first == null || first.getValue() > entry.getValue()) {
                first = entry;
            }

            metricsReporter.recordCounterMetric(
                    metricFactory.getMetric(asCec(entry), entry.getValue()));
        }

        // With no entries, first stays null, giving "FirstCec_NoCec" with value 0.
        metricsReporter.recordCounterMetric(
                metricFactory.getMetric("FirstCec_" + asCec(first),
                        first != null ? first.getValue() : Long.valueOf(0L)));

        metricsReporter.recordCounterMetric(
                metricFactory.getMetric(canRecordingResult.getDevicePowerChange().toString()));

        String topologyChanged =
                canRecordingResult.isTopologyChanged() ? "TopologyChanged" :
                        "TopologyNotChanged";

        metricsReporter.recordCounterMetric(
                metricFactory.getMetric(topologyChanged));

        // The returned "CecSuccess" or "CecFail" becomes the prefix of the combined metric.
        String cecResult =
                canRecordingResult.isSuccess(metricFactory.isPowerOn()) ? "CecSuccess" :
                        "CecFail";
        metricsReporter.recordCounterMetric(
                metricFactory.getMetric(cecResult));

        Logger.i(TAG, String.format("Metrics for: %s, has CEC: %s, %s, %s",
                metricFactory, !canRecordingResult.getCecMap().isEmpty(),
                topologyChanged, canRecordingResult.getDevicePowerChange()));

        return cecResult;
    }

    /**
     * Known opcodes use their enum name and others fall back to hex; for example, a key of 255
     * gives "0xff".
     */
    private String asCec(Map.Entry<Integer, Long> entry) {
        if (entry == null) {
            return "NoCec";
        }

        CecMessageName cecMessageName = CecMessageName.getByOpcode(entry.getKey());

        return cecMessageName != CecMessageName.CEC_UNKNOWN ? cecMessageName.name() :
                "0x" + Integer.toHexString(entry.getKey());
    }

    private String getSourceName() {
        return deviceManager.hasOnlyAutoGeneratedCecControlledDevices() ? "CecDevice" :
                isDirectlyConnected() ? "DirectiveSimpleTopology" :  "DirectiveComplexTopology";
    }

    private boolean isDirectlyConnected() {
        return selfAddressTracker.getCurrentPathDepth() == 1;
    }

    private void logDuplicatePowerOnMetrics() {
        long newTimestamp = getTimeMillis();
        // Repeated PowerOn directives within a short window are recorded as duplicates.
        if (newTimestamp - prevPowerOnRequestTimestamp < DUPLICATE_COMMAND_WINDOW) {
            Logger.d(TAG, String.format("Duplicate PowerOn directive received within %s ms",
                    newTimestamp - prevPowerOnRequestTimestamp));
            this.metricsReporter.recordCounterMetric(
                    new Metric(getSourceName(), "duplicate-power-on", 1L, 0L));
        }

        // The timestamp is updated even for a duplicate, so directives at 0, 6000 and 12000 ms
        // flag both the second and the third, each against the one before it.
        prevPowerOnRequestTimestamp = newTimestamp;
    }

    private void logDuplicatePowerOffMetrics() {
        long newTimestamp = getTimeMillis();
        // Same rule as for power-on, using the separate power-off timestamp.
        if (newTimestamp - prevPowerOffRequestTimestamp < DUPLICATE_COMMAND_WINDOW) {
            this.metricsReporter.recordCounterMetric(
                    new Metric(getSourceName(), "duplicate-power-off", 1L, 0L));
            Logger.d(TAG, String.format("Duplicate PowerOff directive received within %s ms",
                    newTimestamp - prevPowerOffRequestTimestamp));
        }

        prevPowerOffRequestTimestamp = newTimestamp;
    }

    /**
     * For power-off, compares this device's physical address with the CEC active source:
     * "_InputActive" when their integer forms match, "_InputNotActive" when they differ, and
     * "_InputUnknown" if either address is null.
     */
    @VisibleForTesting
    String getIsFireTvActiveSuffix(boolean isPowerOn) {
        if (isPowerOn) {
            return NO_SUFFIX;
        }

        HdmiDeviceInfo.PhysicalAddress selfAddress = selfAddressTracker.getSelfAddress();
        HdmiDeviceInfo.PhysicalAddress activeSourceAddress = hdmiCecApi.getActiveSource();

        if (selfAddress != null && activeSourceAddress != null) {
            return DELIMITER + (selfAddress.toInteger() == activeSourceAddress.toInteger()
                    ? "InputActive" : "InputNotActive");
        } else {
            return DELIMITER + "InputUnknown";
        }
    }

    /**
     * Event name used in logs and passed to the metric factory.
     */
    private String getEventName(boolean isPowerOn) {
        return isPowerOn ? "powerOn" : "powerOff";
    }
}
