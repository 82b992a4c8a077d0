package com.amazon.tv.oz.metrics.engine.pmet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.amazon.client.metrics.AndroidMetricsFactoryImpl;
import com.amazon.client.metrics.MetricEvent;
import com.amazon.client.metrics.MetricsFactory;
import com.amazon.tv.oz.metrics.infra.metricsclient.Counter;
import com.amazon.tv.oz.metrics.infra.metricsclient.MetricsRecord;
import com.amazon.tv.oz.metrics.infra.metricsclient.Timer;
import com.amazon.tv.oz.metrics.infra.recorder.MetricsRecorder;

import java.util.Map;

/**
 * Metrics Recorder that sends metrics through the Android MetricsFactory
 *
 * @see com.amazon.client.metrics.AndroidMetricsFactoryImpl
 */
public class DcmMetricsRecorder implements MetricsRecorder {
    /**
     * The {@link String} value of the Tag for logging
     */
    private static final String TAG = "OZ-MET:" + DcmMetricsRecorder.class.getSimpleName();

    /**
     * Lazily obtained MetricsFactory instance
     */
    private MetricsFactory metricsFactory;

    /**
     * The {@link Context} instance of application
     */
    private final Context context;

    /**
     * Constructor of this class.
     *
     * @param context The {@link Context} instance of this class
     */
    public DcmMetricsRecorder(final Context context) {
        this.context = context;
    }

    /**
     * Records a Metric to the underlying MetricsFactory
     *
     * @param metric on which to base the metric.
     */
    @Override
    public void record(final MetricsRecord<?> metric) {
        // Empty strings count as missing here too. A recycled record always lands here because
        // recycle() detaches its recorder.
        if (metric == null || metric.checkIfAnyRequiredPropertyIsNull()) {
            Log.wtf(TAG, "Metric is dropped because either metric or any required property is NULL."
                    + " MetricInfo:" + metric);
            return;
        }

        /*
         * Create Counter and Timer Metrics
         */
        MetricEvent metricEvent = createMetricsEvent(metric);
        // Null means no MetricsFactory could be obtained. The metric is dropped without being
        // recycled.
        if (metricEvent == null) {
            return;
        }

        /*
         * Add the timers and counters into the MetricEvent
         */
        if (metric instanceof  Timer) {
            // Timer is checked before Counter. Any other MetricsRecord subclass leaves through the
            // final else without being recorded or recycled.
            onRecord((Timer) metric, metricEvent);
        } else if (metric instanceof Counter) {
            onRecord((Counter) metric, metricEvent);
        } else {
            return;
        }

        /*
         * Let's recycle it, if it can
         */
        metric.recycle();
    }

    /**
     * Each record becomes its own event holding exactly one timer, sent immediately.
     */
    protected void onRecord(Timer timer, MetricEvent metricEvent) {
        metricEvent.addTimer(timer.getName(), timer.getDuration());
        recordEvent(metricEvent);
    }

    /**
     * Each record becomes its own event holding exactly one counter, sent immediately.
     */
    protected void onRecord(Counter counter, MetricEvent metricEvent) {
        metricEvent.addCounter(counter.getName(), counter.getCount());
        recordEvent(metricEvent);
    }

    /**
     * Instantiates a {@link MetricEvent} from the Metric
     *
     * @param metricsRecord on which to base the metric.
     * @return a MetricEvent with the symantic properties set.
     */
    private MetricEvent createMetricsEvent(MetricsRecord metricsRecord) {
        // Program and source names become the event identity. The metric name is attached only
        // later, as the timer or counter key.
        MetricEvent event = createMetricsEvent(metricsRecord.getProgramName(), metricsRecord.getSourceName());
        if (event == null) {
            return null;
        }

        final MetricsRecord.Metadata metricsMetadata = metricsRecord.getMetadata();
        if (metricsMetadata == null) {
            return event;
        }

        // Each metadata pair becomes a string entry on the event.
        for (Map.Entry<String, String> metaEntry : metricsRecord.getMetadata().entrySet()) {
            event.addString(metaEntry.getKey(), metaEntry.getValue());
        }
        return event;
    }

    /**
     * Creates the actual metrics event.
     *
     * @param programName Name of the program
     * @param sourceName Name of the source
     * @return a new MetricEvent instance based on program and source names
     */
    private MetricEvent createMetricsEvent(String programName, String sourceName) {
        final MetricsFactory factory = getMetricsFactory();
        if (factory == null) {
            return null;
        }

        // This returns the same instance checked above, since a non-null factory is cached in the
        // field.
        return getMetricsFactory().createMetricEvent(programName, sourceName);
    }

    @SuppressLint("WrongConstant")
    private MetricsFactory getMetricsFactory() {
        // A failed lookup leaves the field null, so every later call tries to obtain the factory
        // again.
        if (metricsFactory == null) {
            try {
                metricsFactory = AndroidMetricsFactoryImpl.getInstance(context);
            } catch (Throwable t) {
                Log.w(TAG, "Failed to get MetricsFactory instance");
            }
        }

        return metricsFactory;
    }

    /**
     * Catches Throwable so a failed send is only logged and never reaches the caller or the
     * handler thread.
     */
    private void recordEvent(MetricEvent mCurrentEvent) {
        try {
            getMetricsFactory().record(mCurrentEvent);
        } catch (final Throwable t) {
            Log.e(TAG, "Error logging event: ", t);
        }
    }
}
