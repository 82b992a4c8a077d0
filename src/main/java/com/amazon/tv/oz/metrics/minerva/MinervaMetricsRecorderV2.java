/*
 * Variant of MinervaMetricsRecorder for devices whose Minerva client supports V2. It builds the
 * client with buildV2 and attaches a shared callback to every regular event. After each aggregated
 * flush it emits two monitoring events addressed with MinervaConfiguration.MONITORING. These
 * report the emitted count accumulated by the flush loop and the throttled count held by the
 * shared MetricsCounter, and a WTF log is raised when the throttled count is positive. The counter
 * is then reset, so each pair of monitoring events covers one flush period. Because monitoring
 * only runs on flushes, a recorder with a non-positive interval never emits it.
 */
package com.amazon.tv.oz.metrics.minerva;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.amazon.minerva.client.api.AmazonMinerva;
import com.amazon.minerva.client.api.AmazonMinervaClientBuilder;
import com.amazon.minerva.client.api.AmazonMinervaV2;
import com.amazon.minerva.client.api.MetricEvent;
import com.amazon.minerva.client.api.callback.MetricRecordCallback;
import com.amazon.tv.oz.metrics.infra.metricsclient.MetricsRecord;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class MinervaMetricsRecorderV2 extends MinervaMetricsRecorder {
    private static final String TAG = "OZ-MET:MinervaMetrics";

    /**
     * Being static, this single callback, built on the same METRICS_COUNTER the recorder counts
     * with, is shared by every V2 recorder instance.
     */
    private static final MetricRecordCallback METRIC_RECORD_CALLBACK =
            new MinervaMetricRecordCallback(MetricsCounter.METRICS_COUNTER);

    /**
     * Instantiates metrics recorder. The device info and config will be sent to minerva.
     *
     * @param context                   Application context in order to have access to system services.
     * @param metricsConfiguration      The metrics configuration.
     * @param recordingIntervalMinutes  Duration of recording interval.
     */
    public MinervaMetricsRecorderV2(
            final Context context, final MinervaConfiguration metricsConfiguration,
            final long recordingIntervalMinutes) {
        super(context, metricsConfiguration, recordingIntervalMinutes);
    }

    @Override
    AmazonMinerva createAmazonMinervaClient(@NonNull final Context context,
                                            @NonNull final String region) {
        Log.i(TAG, "Minerva is initialized with v2 client.");
        return AmazonMinervaClientBuilder.standard(context)
                .withRegion(region)
                .buildV2();
    }

    /**
     * Monitoring runs under the same lock, after the stored records are sent, so the emitted
     * counter already includes this flush.
     */
    @Override
    synchronized void recordAggregatedMetrics() {
        super.recordAggregatedMetrics();
        recordMonitoringMetrics();
    }

    @Override
    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH")
    @VisibleForTesting
    void recordMetric(@NonNull final MetricsRecord<?> metricsRecord, @NonNull final MetricEvent metricEvent) {
        // Adds the same fields as the base overload, but sends through the V2 interface so that
        // the shared callback can be passed with the event.
        prepareMetricEvent(metricsRecord, metricEvent);
        ((AmazonMinervaV2) minervaClient).record(metricEvent, METRIC_RECORD_CALLBACK);
    }

    private void recordMonitoringMetrics() {
        // Without a client, nothing is emitted and the counters are not reset, so their values
        // carry over to the next flush.
        if (minervaClient == null) {
            Log.i(TAG, "Minerva client is not initialised, monitoring metrics will not be emitted.");
            return;
        }
        recordEmittedMetricsCountEvent();
        recordThrottledMetricsCountEvent();
        emitWtfIfMetricsAreThrottled();
        // Reset comes last because the three calls above all read the counters; resetting earlier
        // would report zeros.
        metricsCounter.resetCounter();
    }

    /**
     * Monitoring events skip prepareMetricEvent and are sent without the callback, so they carry
     * only MetricType, Package and Counter.
     */
    @VisibleForTesting
    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH")
    void recordEmittedMetricsCountEvent() {
        final int emittedMetricsCount = metricsCounter.getEmittedMetricsCounter();
        final MetricEvent metricEvent = getEvent(MinervaConfiguration.MONITORING);
        prepareMonitoringMetricEvent(
                metricEvent,
                "emitted",
                emittedMetricsCount);
        minervaClient.record(metricEvent);
        Log.i(TAG, emittedMetricsCount + " metrics are emitted");
    }

    @VisibleForTesting
    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH")
    void recordThrottledMetricsCountEvent() {
        final int throttledMetricsCount = metricsCounter.getThrottledMetricsCounter();
        final MetricEvent metricEvent = getEvent(MinervaConfiguration.MONITORING);
        prepareMonitoringMetricEvent(
                metricEvent,
                "throttled",
                throttledMetricsCount);
        minervaClient.record(metricEvent);
        Log.i(TAG, throttledMetricsCount + " metrics are throttled");
    }

    /**
     * Logs a WTF when any metrics were throttled.
     */
    private void emitWtfIfMetricsAreThrottled() {
        final int throttledMetricsCount = metricsCounter.getThrottledMetricsCounter();
        if (throttledMetricsCount > 0) {
            Log.wtf(TAG, "Throttling WTF. " + throttledMetricsCount + " metrics are throttled");
        }
    }

    private void prepareMonitoringMetricEvent(
            final MetricEvent metricEvent,
            final String metricType,
            final int counterValue) {
        // Package holds the configuration's config name, and the int count is widened to a long
        // for the Counter field.
        final String packageName = minervaConfiguration.getConfigName();
        metricEvent.addString("MetricType", metricType);
        metricEvent.addString("Package", packageName);
        metricEvent.addLong("Counter", counterValue);
    }
}
