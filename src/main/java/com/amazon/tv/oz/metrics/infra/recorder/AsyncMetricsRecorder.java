package com.amazon.tv.oz.metrics.infra.recorder;

import android.os.Handler;
import android.os.HandlerThread;

import com.amazon.tv.oz.metrics.infra.metricsclient.MetricsRecord;

/**
 * AsyncMetricsRecorder is the point of indirection that allows MetricsRecords
 * to be logged on a background thread
 */
public class AsyncMetricsRecorder implements MetricsRecorder {
    /**
     * Handler thread to make metric recording async
     */
    private final HandlerThread handlerThread;

    /**
     * Handler object to make metric recording async
     */
    private final Handler handler;

    /**
     * The {@link MetricsRecorder} instance that does metric recording
     */
    private final MetricsRecorder metricsRecorder;

    /**
     * Constructor of this class
     *
     * @param recorder The {@link MetricsRecorder} instance that does metric recording
     */
    public AsyncMetricsRecorder(final MetricsRecorder recorder) {
        // Fails fast here rather than later on the handler thread.
        if (recorder == null) {
            throw new IllegalArgumentException("recorder cannot be null");
        }
        metricsRecorder = recorder;

        // The thread is started here, so every instance owns one running thread from construction
        // on.
        handlerThread = new HandlerThread("Metrics Handler", 20);
        handlerThread.start();

        handler = new Handler(handlerThread.getLooper());
    }

    /**
     * Records metric with using asynchronous way
     *
     * @param metric Measured metric info
     */
    @Override
    public void record(final MetricsRecord<?> metric) {
        // Returns right after queuing. The same metric object is read later on the handler thread,
        // so the caller must not change or reuse it after this call. Records run in posting order.
        handler.post(new Runnable() {
            @Override
            public void run() {
                metricsRecorder.record(metric);
            }
        });
    }

    @Override
    public void shutDown() {
        // The wrapped recorder is told to shut down, then the handler thread is stopped.
        metricsRecorder.shutDown();
        handlerThread.quit();
    }
}
