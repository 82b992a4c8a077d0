package com.amazon.tv.devicecontrol.metrics.tracker;

/**
 * Tracks power on and power off stats.
 * For power on, success is when HPD rises and CEC detects ON,
 * or when HPD rises and CEC detects no power state,
 * or when HPD remains high or unknown and CEC detects ON.
 * For power off, success is when HPD falls and CEC detects OFF,
 * or when HPD falls and CEC detects no power state,
 * or when HPD remains low or unknown and CEC detects OFF.
 * HPD and CEC results are also tracked separately, and all results are added to the total power metrics.
 *
 */
public class PowerDirectiveSuccessAggregator {

    private static final String POWER = "aggregatedPower";
    private static final String POWER_ON = "aggregatedPowerOn";
    private static final String POWER_OFF = "aggregatedPowerOff";

    private static final String HPD = "_Hpd";
    private static final String CEC = "_Cec";

    private final SuccessMetricAggregator successMetricAggregator;

    /**
     * Creates a new power directive success aggregator.
     *
     * @param successMetricAggregator success metric aggregator
     */
    public PowerDirectiveSuccessAggregator(SuccessMetricAggregator successMetricAggregator) {
        this.successMetricAggregator = successMetricAggregator;
    }

    /**
     * Tracks power event and updates data.
     *
     * @param powerOn   whether power on or power off is tracked
     * @param source    source
     * @param hpdSignal HPD signal
     * @param result    CEC result
     */
    public void track(boolean powerOn, String source, StateSignal hpdSignal, CecMessageRecorder.RecordingResult result) {
        if (powerOn) {
            trackPowerOn(source, hpdSignal, result);
        } else {
            trackPowerOff(source, hpdSignal, result);
        }
    }

    /**
     * Power on counts as successful if HPD rose and CEC saw ON, if HPD rose and CEC saw no power
     * state, or if HPD stayed high or unknown and CEC saw ON. && binds tighter than ||. HPD
     * staying low with CEC ON is a failure.
     */
    private void trackPowerOn(String source, StateSignal hpdSignal, CecMessageRecorder.RecordingResult result) {
        boolean hpdSuccess = hpdSignal.hasRaised();
        boolean cecSuccess = result.isDetectedPowerOn();

        boolean powerOnSuccess =
            hpdSuccess && cecSuccess
                || (hpdSuccess && !result.isPowerDetected())
                || (hpdSignal.remainedHigh() || hpdSignal.remainedUnknown()) && cecSuccess;

        // Six counters are updated per event: three for this direction and three shared totals.
        // Each trackMetric call may also send its own metric.
        trackMetric(source, POWER_ON, powerOnSuccess);
        trackMetric(source, POWER_ON + HPD, hpdSuccess);
        trackMetric(source, POWER_ON + CEC, cecSuccess);

        trackTotalPower(source, hpdSuccess, cecSuccess, powerOnSuccess);

        // Storage is written once, only after all six counters are updated.
        saveMetrics();
    }

    /**
     * Mirror of power on. HPD staying high with CEC OFF is a failure.
     */
    private void trackPowerOff(String source, StateSignal hpdSignal, CecMessageRecorder.RecordingResult result) {
        boolean hpdSuccess = hpdSignal.hasFallen();
        boolean cecSuccess = result.isDetectedPowerOff();

        boolean powerOffSuccess =
            hpdSuccess && cecSuccess
                || (hpdSuccess && !result.isPowerDetected())
                || (hpdSignal.remainedLow() || hpdSignal.remainedUnknown()) && cecSuccess;

        trackMetric(source, POWER_OFF, powerOffSuccess);
        trackMetric(source, POWER_OFF + HPD, hpdSuccess);
        trackMetric(source, POWER_OFF + CEC, cecSuccess);

        trackTotalPower(source, hpdSuccess, cecSuccess, powerOffSuccess);

        saveMetrics();
    }

    /**
     * Totals mix power-on and power-off results under the "aggregatedPower" names.
     */
    private void trackTotalPower(String source, boolean hpdSuccess, boolean cecSuccess, boolean powerSuccess) {
        trackMetric(source, POWER, powerSuccess);
        trackMetric(source, POWER + HPD, hpdSuccess);
        trackMetric(source, POWER + CEC, cecSuccess);
    }

    private void trackMetric(String source, String event, boolean success) {
        successMetricAggregator.trackMetric(source, event, success);
    }

    private void saveMetrics() {
        successMetricAggregator.saveMetrics();
    }
}
