/*
 * Sends a raw IR code through a ConsumerIrTransmitter and counts each attempt as a metric. Before
 * transmitting, it asks the transmitter whether it is ready; if not, it records a skipped metric
 * and returns. In both paths, the metric chosen depends on the boolean returned by
 * PreferencesStorage.getTyState.
 */
package com.amazon.tv.devicecontrol.ir;

import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.Metric;

import java.util.Arrays;

public class ConsumerIrBlaster implements IrBlaster {

    private static final String TAG = "ConsumerIrBlaster";

    private final PreferencesStorage repository;
    private final IMetricsReporter metrics;
    private final ConsumerIrTransmitter irManager;

    public ConsumerIrBlaster(PreferencesStorage repository, IMetricsReporter metrics, ConsumerIrTransmitter irManager) {
        this.repository = repository;
        this.metrics = metrics;
        this.irManager = irManager;
    }

    /**
     * Blast IR code and saves metrics.
     *
     * @param rawIrCode - IR code.
     */
    @Override
    public void blast(Dtos.RawIrCode rawIrCode) {
        Logger.i(TAG, "--->>>>--->>>>--->>>>--->>>> BLASTING IR: " + rawIrCode.getProntoCode());
        if (!irManager.isReadyToBlast()) {
            Logger.w(TAG, "ConsumerIrManager not ready to blast");
            // Skipped blasts are still counted, split by the same stored flag as transmitted ones.
            recordMetrics(repository.getTyState() ? Metrics.Ty.BLAST_WITH_TY_SKIPPED : Metrics.Ty.BLAST_WITHOUT_TY_SKIPPED);
            return;
        }

        try {
            Logger.i(TAG, "<<<< SUBMITTING IR BEGIN >>>> timestamp [" + System.currentTimeMillis() + "]" +
                    " freq: " + rawIrCode.getFrequency() +
                    " code: " + Arrays.toString(rawIrCode.getCode()));

            // The metric is recorded before transmit, so it counts attempts even when transmit
            // then throws.
            recordMetrics(repository.getTyState() ? Metrics.Ty.BLAST_WITH_TY : Metrics.Ty.BLAST_WITHOUT_TY);
            irManager.transmit(rawIrCode.getFrequency(), rawIrCode.getCode());

            Logger.i(TAG, "<<<< SUBMITTING IR END >>>> timestamp [" + System.currentTimeMillis() + "]");
        } catch (UnsupportedOperationException e) {
            Logger.w(TAG, e.getMessage(), e);
        }
    }

    /**
     * Records through the injected reporter, then logs the metric's source and name at debug
     * level.
     */
    private void recordMetrics(Metric metric) {
        metrics.recordCounterMetric(metric);
        Logger.d(TAG, "Metric: " + metric.getSourceName() + " " + metric.getMetricName());
    }

}
