package com.amazon.tv.oz.metrics.minerva;

import android.content.Context;
import android.util.Log;

import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.Metric;
import com.amazon.tv.oz.metrics.MetricsReporter;

/**
 * IMetricsReporter which encapsulates both Minerva Metrics and DCM metrics
 *
 * @see IMinervaMetricsReporter
 * @see IMetricsReporter
 */
public class MinervaAndDcmMetricsRecorder implements IMetricsReporter {
    /**
     * The {@link String} value of the Tag for logging
     */
    private static final String TAG = "OZ-MET:" + MinervaAndDcmMetricsRecorder.class.getSimpleName();

    /**
     * Dcm metrics reporter
     *
     * @see IMetricsReporter
     */
    private final IMetricsReporter metricsReporter;

    /**
     * Minerva metrics reporter
     *
     * @see IMinervaMetricsReporter
     */
    private IMinervaMetricsReporter minervaMetricsReporter;

    /**
     * Constructor of this class
     *
     * @param context           The {@link Context} of the app
     * @param programName       Name of the program
     * @param applicationConfig Application configuration
     * @param sampleRate        The sampling rate used by Minerva metrics system
     */
    public MinervaAndDcmMetricsRecorder(final Context context, final String programName, final MinervaConfiguration applicationConfig, long sampleRate) {
        // Each call builds fresh reporters for the same program name; the sample rate is passed
        // only to the Minerva reporter.
        this(
                new MetricsReporter(context, programName),
                new MinervaMetricsReporter(context, programName, applicationConfig, sampleRate));
    }

    /**
     * Constructor of this class
     *
     * @param metricsReporter       Dcm metrics reporter
     * @param minervaMetricsReporter Minerva metrics reporter
     * @see IMetricsReporter
     * @see IMinervaMetricsReporter
     */
    /* package protected */ MinervaAndDcmMetricsRecorder(final IMetricsReporter metricsReporter, final IMinervaMetricsReporter minervaMetricsReporter) {
        // Not final, because onArcusConfigChanged replaces it.
        this.minervaMetricsReporter = minervaMetricsReporter;
        this.metricsReporter = metricsReporter;
    }

    /**
     * Records duration metric into MetricsReporter and MinervaMetricsReporter
     *
     * Note: Arguments `duration` will be used for both metrics recording even if the given metric has different duration value
     *
     * @param metric  {@link Metric} General metric contract
     * @param duration The duration value
     * @see IMetricsReporter
     * @see IMinervaMetricsReporter
     */
    @Override
    public void recordDurationMetric(final Metric metric, final long duration) {
        // The DCM reporter runs first. If it throws, Minerva is not recorded.
        metricsReporter.recordDurationMetric(metric, duration);
        recordMinervaDurationMetrics(metric, duration);
    }

    /**
     * Records duration metric into MetricsReporter and MinervaMetricsReporter
     *
     * Note: Minerva reporter will use the duration of the given metric
     * @param metric Metric that has duration metric info
     *
     * @see IMetricsReporter
     * @see IMinervaMetricsReporter
     */
    @Override
    public void recordDurationMetric(Metric metric) {
        // The duration is read before the DCM reporter gets the metric, so Minerva receives the
        // value as it was on entry.
        long duration = metric.getDuration();
        metricsReporter.recordDurationMetric(metric);
        recordMinervaDurationMetrics(metric, duration);
    }

    /**
     * Records counter metric into MetricsReporter and MinervaMetricsReporter
     *
     * Note: Minerva reporter will use the counter of the given metric
     * @param metric Metric that has counter metric info
     *
     * @see IMetricsReporter
     * @see IMinervaMetricsReporter
     */
    @Override
    public void recordCounterMetric(Metric metric) {
        // The counter is captured before the DCM reporter handles the metric, so Minerva gets the
        // value as it was on entry.
        long counter = metric.getCounter();
        metricsReporter.recordCounterMetric(metric);
        recordMinervaCountMetric(metric, counter);
    }

    /**
     * Records Counter Metric into Minerva Metric System
     *
     * @param metric Measured metric
     * @param count Counter value
     *
     * @see IMinervaMetricsReporter
     */
    private void recordMinervaCountMetric(final Metric metric, final long count) {
        minervaMetricsReporter.recordCounterMetric(metric, count);
    }

    /**
     * Records Duration Metric into Minerva Metric System
     *
     * @param metric Measured metric
     * @param value Value that will be used
     *
     * @see IMinervaMetricsReporter
     */
    private void recordMinervaDurationMetrics(final Metric metric, final long value) {
        minervaMetricsReporter.recordDurationMetric(metric, value);
    }

    @Override
    public void shutDown() {
        // DCM is shut down first. If that throws, the Minerva reporter stays up.
        metricsReporter.shutDown();
        minervaMetricsReporter.shutDown();
    }

    /**
     * Handler for applying new configuration
     *
     * @param context The {@link Context} of the app
     * @param programName Name of the program
     * @param applicationConfig Application configuration
     * @param samplingRate The sampling rate used by Minerva metrics system
     */
    public void onArcusConfigChanged(final Context context, final String programName, final MinervaConfiguration applicationConfig, long samplingRate) {
        Log.i(TAG, "Arcus configuration changed. Shutting down current Minerva Metrics Reporter and creating a new one.");
        // The old Minerva reporter is shut down before the replacement exists. The DCM reporter is
        // kept unchanged.
        minervaMetricsReporter.shutDown();
        minervaMetricsReporter = new MinervaMetricsReporter(context, programName, applicationConfig, samplingRate);
    }
}
