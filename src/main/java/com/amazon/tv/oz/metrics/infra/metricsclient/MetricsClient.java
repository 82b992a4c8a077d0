/*
 * Creates metric records already tied to one recorder and to fixed program and source names. Every
 * obtain call builds a new record and passes it through bind, which sets these values, and the
 * caller then fills in the rest. shutDown passes straight to the recorder, which every record from
 * this client shares.
 */
package com.amazon.tv.oz.metrics.infra.metricsclient;

import android.content.Context;

import com.amazon.tv.oz.metrics.engine.pmet.DcmMetricsRecorder;
import com.amazon.tv.oz.metrics.infra.recorder.MetricsRecorder;

/**
 * Hands out records bound to one {@link MetricsRecorder}, with the program and source names
 * already set, so that a caller only adds its name, value and metadata before record().
 */
public class MetricsClient {
    private final MetricsRecorder metricsRecorder;
    private final String programName;
    private final String sourceName;

    /**
     * Records through the device metrics service.
     */
    public MetricsClient(final Context context, final String programName, final String sourceName) {
        this(new DcmMetricsRecorder(context), programName, sourceName);
    }

    public MetricsClient(final MetricsRecorder metricsRecorder, final String programName, final String sourceName) {
        if (metricsRecorder == null) {
            // Only the recorder is checked. The program and source names may be null and are set
            // as they are on each record.
            throw new IllegalArgumentException("metricsRecorder cannot be null");
        }
        this.metricsRecorder = metricsRecorder;
        this.programName = programName;
        this.sourceName = sourceName;
    }

    public Timer obtainTimer(final String name) {
        // Each call builds a new record, so records are never shared between callers.
        return bind(new Timer(), name);
    }

    public Counter obtainCounter(final String name) {
        return bind(new Counter(), name);
    }

    public MinervaCounterRecord obtainMinervaCounterRecord(final String name) {
        return bind(new MinervaCounterRecord(), name);
    }

    public MinervaDurationRecord obtainMinervaDurationRecord(final String name) {
        return bind(new MinervaDurationRecord(), name);
    }

    public void shutDown() {
        metricsRecorder.shutDown();
    }

    private <T extends MetricsRecord<?>> T bind(final T record, final String name) {
        record.setName(name);
        record.setProgramName(programName);
        record.setSourceName(sourceName);
        record.setMetricsRecorder(metricsRecorder);
        return record;
    }
}
