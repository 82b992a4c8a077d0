/*
 * Measures whether a TV power-on or power-off directive took effect. Each start call takes a
 * snapshot of the HPD and HDCP signals, restarts CEC recording for the TV device type, and
 * schedules a check 12 seconds later on a main-looper handler. Until then, the signal-manager
 * callbacks keep overwriting the last seen value and its time. At the timeout, the initial and
 * last signals and the recorded CEC messages become counter metrics, then one combined summary
 * metric, and the result is passed to the aggregator. Each start call also counts a duplicate when
 * the same directive kind came less than 10 seconds after the previous one.
 */
package com.amazon.tv.devicecontrol.metrics.tracker;

import android.os.Handler;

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

/**
 * Tracks the result of power directives. Logs time and counter metrics.
 */
public class DirectiveSuccessTrackerImpl implements PowerDirectiveSuccessTracker {
    private static final String TAG = "DirectiveSuccessTrackerImpl";

    /**
     * Delay between starting a track and reading the final signal and CEC state in onTimeout.
     */
    private static final long TIMEOUT = TimeUnit.SECONDS.toMillis(12);
    /**
     * A directive arriving less than this many ms after the previous one of the same kind is
     * counted as a duplicate.
     */
    private static final long DUPLICATE_COMMAND_WINDOW = TimeUnit.SECONDS.toMillis(10);
    private static final String NO_SUFFIX = "";
    private static final String DELIMITER = "_";

    private final HdcpSignalManager hdcpStateManager;
    private final HpdSignalManager hpdStateManager;
    private final ICurrentTimeProvider currentTimeProvider;
    private final IMetricsReporter metricsReporter;
    private final DeviceManager deviceManager;
    private final ISelfAddressTracker selfAddressTracker;
    private final CecMessageRecorder cecMessageRecorder;
    private final HdmiCecApi hdmiCecApi;
    private final PowerDirectiveSuccessAggregator metricsAggregator;

    private final Handler handler;
    /**
     * Set by the HDCP callback or at tracking start; onTimeout subtracts the start time from it to
     * get the change delay.
     */
    private long lastHdcpTimestamp;
    private long lastHpdTimestamp;
    /**
     * These Boolean values are passed through from the managers as-is and stay null until the
     * first callback or tracking start sets them.
     */
    private Boolean lastHpd;
    private Boolean lastHdcp;
    /**
     * Zero at construction, so the first directive counts as a duplicate only if the clock reads
     * under 10000 ms.
     */
    private long prevPowerOnRequestTimestamp = 0;
    private long prevPowerOffRequestTimestamp = 0;

    /**
     * Constructor
     *
     * @param hdcpStateManager    hdcp manager
     * @param hpdStateManager     hpd manager
     * @param currentTimeProvider time service
     * @param metricsReporter     metrics reporting service
     * @param deviceManager       device manager
     * @param selfAddressTracker  self address tracker
     */
    public DirectiveSuccessTrackerImpl(HdcpSignalManager hdcpStateManager,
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

        // Timeout callbacks run on the main looper; this handler belongs to this instance, so
        // clearing all its messages only touches tracking timeouts.
        handler = HandlerFactory.provideHandlerWithMainLooper();
        // Registering at construction means signal changes are captured at all times, but tracking
        // start resets them, so only changes after a start affect a report.
        registerListeners();
    }

    private void registerListeners() {
        hdcpStateManager.registerCallback((HdcpSignalManager.HdcpChange) this::captureLastHdcp);
        hpdStateManager.registerCallback((HpdSignalManager.HpdChange) this::captureLastHpd);
    }

    private void captureLastHdcp(Boolean value) {
        lastHdcpTimestamp = getTimeMillis();
        lastHdcp = value;
    }

    private void captureLastHpd(Boolean value) {
        lastHpdTimestamp = getTimeMillis();
        lastHpd = value;
    }

    @Override
    public void startTrackingPowerOn() {
        startTracking(true);
        // Runs after startTracking; the duplicate check compares against the previous power-on
        // time and then overwrites it.
        logDuplicatePowerOnMetrics();
    }

    @Override
    public void startTrackingPowerOff() {
        startTracking(false);
        logDuplicatePowerOffMetrics();
    }

    private synchronized void startTracking(boolean isPowerOn) {
        Boolean initialHpd = hpdStateManager.getValue();
        Boolean initialHdcp = hdcpStateManager.getValue();
        cecMessageRecorder.stopRecording(); //ensure no cec recording is on
        cecMessageRecorder.startRecording(HdmiDeviceInfo.DeviceType.DEVICE_TV);

        // Cancels any pending timeout from an earlier directive, so a new directive of either kind
        // within 12 s drops the earlier report entirely.
        handler.removeCallbacksAndMessages(null);
        Logger.i(TAG, "track " + getEventName(isPowerOn));

        final long timeOfTracking = getTimeMillis();

        //first record the signal at the start
        captureLastHdcp(initialHdcp);
        // Resetting the last values to the current ones makes a report reflect only changes from
        // here on; with no change, the delay is just the gap between two clock reads.
        captureLastHpd(initialHpd);

        //after a timeout, report the signals
        String onOffState = getIsFireTvActiveSuffix(isPowerOn);
        // The suffix is computed now, so the active-source check reflects the state when the
        // directive arrived, not at the timeout; the lambda captures the initial values so later
        // calls cannot alter them.
        handler.postDelayed(
                () -> onTimeout(isPowerOn, timeOfTracking, initialHpd, initialHdcp, onOffState),
                TIMEOUT);
    }

    private long getTimeMillis() {
        return currentTimeProvider.getCurrentTimestampMillis();
    }

    private void onTimeout(boolean isPowerOn, long timeOfStart, Boolean initialHpd, Boolean initialHdcp,
            String onOffState) {
        String sourceName = getSourceName();
        DirectiveTrackingMetricFactory metricFactory = new DirectiveTrackingMetricFactory(
                isPowerOn, sourceName, getEventName(isPowerOn));

        StateSignal hdcpSignal = new StateSignal("Hdcp", initialHdcp, lastHdcp,
                lastHdcpTimestamp - timeOfStart);
        StateSignal hpdSignal = new StateSignal("Hpd", initialHpd, lastHpd,
                lastHpdTimestamp - timeOfStart);

        String hpdhdcpString = reportHpdHdcp(metricFactory, hdcpSignal, hpdSignal);

        // Ends the recording begun in startTracking and returns the CEC messages seen during the
        // window.
        CecMessageRecorder.RecordingResult result = cecMessageRecorder.stopRecording();
        String cecString = reportCec(metricFactory, result);

        // Joins the CEC verdict, the HPD/HDCP verdict and the suffix: for example, CecSuccess,
        // verdict X and _InputNotActive give CecSuccess_X_InputNotActive, while power-on has an
        // empty suffix.
        metricsReporter.recordCounterMetric(
                metricFactory.getMetric(String.format("%s_%s%s", cecString, hpdhdcpString, onOffState)));

        // Only the HPD signal and the CEC result go to the aggregator; HDCP is used only in the
        // counters above.
        metricsAggregator.track(isPowerOn, sourceName, hpdSignal, result);
    }

    /**
     * Records each signal, the pair, and the verdict SignalToSuccessMapper picks for the directive
     * direction, then returns that verdict for the summary metric.
     */
    private String reportHpdHdcp(DirectiveTrackingMetricFactory metricFactory, StateSignal hdcp,
            StateSignal hpd) {
        Logger.i(TAG, String.format("Metrics for signals, event name: %s, hpd: %s, hdcp: %s",
                metricFactory, hpd, hdcp));

        metricsReporter.recordCounterMetric(metricFactory.getMetric(hdcp));
        metricsReporter.recordCounterMetric(metricFactory.getMetric(hpd));
        metricsReporter.recordCounterMetric(metricFactory.getMetric(hpd, hdcp));

        String interpretedMetric;
        if (metricFactory.isPowerOn()) {
            interpretedMetric = SignalToSuccessMapper.getPowerOnResult(hpd, hdcp);
        } else {
            interpretedMetric = SignalToSuccessMapper.getPowerOffResult(hpd, hdcp);
        }

        metricsReporter.recordCounterMetric(metricFactory.getMetric(interpretedMetric));

        return interpretedMetric;
    }

    // reports the result and returns the reported value
    private String reportCec(DirectiveTrackingMetricFactory metricFactory,
            CecMessageRecorder.RecordingResult cecResult) {
        // collect cec time metrics
        Map.Entry<Integer, Long> firstCec = null;

        for (Map.Entry<Integer, Long> entry: cecResult.getCecMap().entrySet()) {
            // Keeps the entry with the smallest value; the strict comparison keeps the
            // earlier-iterated entry on ties.
            if (firstCec == null || firstCec.getValue() > entry.getValue()) {
                firstCec = entry;
            }

            metricsReporter.recordCounterMetric(
                    metricFactory.getMetric(asCec(entry), entry.getValue()));

        }

        // With no CEC messages recorded, firstCec stays null, giving FirstCec_NoCec with value 0.
        metricsReporter.recordCounterMetric(
                metricFactory.getMetric("FirstCec_" + asCec(firstCec),
                        firstCec == null ? 0L : firstCec.getValue()));


        // collect cec type metrics
        metricsReporter.recordCounterMetric(
                metricFactory.getMetric(cecResult.getDevicePowerChange().toString()));

        String topologyChangedString;
        if (cecResult.isTopologyChanged()) {
            topologyChangedString = "TopologyChanged";
        } else {
            topologyChangedString = "TopologyNotChanged";
        }
        metricsReporter.recordCounterMetric(metricFactory.getMetric(topologyChangedString));

        String interpretedMetric;
        // The recorder decides success for the directive direction; the returned verdict becomes
        // the summary metric's prefix.
        if (cecResult.isSuccess(metricFactory.isPowerOn())) {
            interpretedMetric = "CecSuccess";
        } else {
            interpretedMetric = "CecFail";
        }

        metricsReporter.recordCounterMetric(metricFactory.getMetric(interpretedMetric));

        Logger.i(TAG, String.format("Metrics for: %s, has CEC: %s, %s, %s",
                metricFactory, !cecResult.getCecMap().isEmpty(), topologyChangedString,
                cecResult.getDevicePowerChange()));

        return interpretedMetric;

    }

    private String asCec(Map.Entry<Integer, Long> entry) {
        if (entry == null) {
            return "NoCec";
        }

        // If getByOpcode returned CEC_UNKNOWN for 171, the name would be 0xab, lowercase and
        // unpadded.
        CecMessageName cecName = CecMessageName.getByOpcode(entry.getKey());
        // Unknown opcodes are reported as hex
        return cecName != CecMessageName.CEC_UNKNOWN ? cecName.name() :
                "0x" + Integer.toHexString(entry.getKey());
    }

    /**
     * Gets a string representing how the device is connected to the TV. This is used in metrics.
     * DirectiveSimpleTopology - device is directly connected to the tv.
     * DirectiveComplexTopology - device is not directly connected to the tv.
     * CecDevice - only auto-generated CEC controlled devices are present
     * @return the connection type
     */
    private String getSourceName() {
        return deviceManager.hasOnlyAutoGeneratedCecControlledDevices() ? "CecDevice" :
                isDirectlyConnected() ? "DirectiveSimpleTopology" : "DirectiveComplexTopology";
    }

    private boolean isDirectlyConnected() {
        return selfAddressTracker.getCurrentPathDepth() == 1;
    }

    private void logDuplicatePowerOnMetrics() {
        long currentTime = getTimeMillis();
        // Example: a previous call at 5000 ms and now 12000 ms gives 7000 < 10000, so a duplicate
        // is counted; the timestamp updates either way, so calls every 9 s are each counted.
        if (currentTime - prevPowerOnRequestTimestamp < DUPLICATE_COMMAND_WINDOW) {
            Logger.d(TAG, String.format("Duplicate PowerOn directive received within %s ms",
                    currentTime - prevPowerOnRequestTimestamp));
            metricsReporter.recordCounterMetric(
                    new Metric(getSourceName(), "duplicate-power-on", 1, 0));
        }
        prevPowerOnRequestTimestamp = currentTime;
    }

    private void logDuplicatePowerOffMetrics() {
        long currentTime = getTimeMillis();
        // Same rule as power-on, with its own timestamp, so a power-on followed by a power-off is
        // never a duplicate.
        if (currentTime - prevPowerOffRequestTimestamp < DUPLICATE_COMMAND_WINDOW) {
            metricsReporter.recordCounterMetric(
                    new Metric(getSourceName(), "duplicate-power-off", 1, 0));
            Logger.d(TAG, String
                    .format("Duplicate PowerOff directive received within %s ms",
                            currentTime - prevPowerOffRequestTimestamp));
        }
        prevPowerOffRequestTimestamp = currentTime;
    }

    /**
     * Check if FTVe device was set to active source
     * Input Active - the device's physical address is the active source
     * Input Not Active - the device's physical address is not the active source
     * Input Unknown - either its physical address was not found, or active source is unknown
     */
    String getIsFireTvActiveSuffix(boolean isMonitoredPowerOn) {
        // No need to check HDMI input if monitoring power on
        if (isMonitoredPowerOn) {
            return NO_SUFFIX;
        }

        // Either address being null gives InputUnknown; otherwise the integer forms are compared,
        // and the result always starts with the delimiter, e.g. _InputActive.
        HdmiDeviceInfo.PhysicalAddress ftveAddressObj = selfAddressTracker.getSelfAddress();
        HdmiDeviceInfo.PhysicalAddress activeSourceAddressObj = hdmiCecApi.getActiveSource();

        String inputAddress = DELIMITER;
        if (ftveAddressObj == null || activeSourceAddressObj == null) {
            inputAddress += "InputUnknown";
        }
        else if (ftveAddressObj.toInteger() == activeSourceAddressObj.toInteger()) {
            inputAddress += "InputActive";
        }
        else {
            inputAddress += "InputNotActive";
        }

        return inputAddress;
    }

    /**
     * Used in the tracking log line and as the metric factory's event name.
     */
    private String getEventName(boolean isPowerOn) {
        return isPowerOn ? "powerOn" : "powerOff";
    }
}
