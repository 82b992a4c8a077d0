/*
 * Sends Timer and Counter records to the metrics client library. record builds an event from the
 * record's program name, source name and metadata strings, adds the timer or counter value under
 * the record's name, submits the event, then recycles the record. The factory is fetched lazily
 * and cached. While it cannot be obtained, records are silently dropped and are not recycled.
 */
package com.amazon.tv.oz.metrics.engine.pmet.recorder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.amazon.client.metrics.AndroidMetricsFactoryImpl;
import com.amazon.client.metrics.MetricEvent;
import com.amazon.client.metrics.MetricsFactory;
import com.amazon.tv.oz.metrics.engine.pmet.Counter;
import com.amazon.tv.oz.metrics.engine.pmet.MetricsRecord;
import com.amazon.tv.oz.metrics.engine.pmet.Timer;

import java.util.Map;

public class DcmMetricsRecorder implements MetricsRecorder {
    private static final String TAG = "OZ-MET:" + DcmMetricsRecorder.class.getSimpleName();

    private final Context context;
    private MetricsFactory mMetricsFactory;

    public DcmMetricsRecorder(Context context) {
        this.context = context;
    }

    public void record(MetricsRecord<?> metricsRecord) {
        MetricEvent event = createMetricsEvent(metricsRecord);
        if (event == null) {
            return;
        }
        // Timer is checked first, and the instanceof chain picks the matching onRecord overload,
        // which subclasses may override.
        if (metricsRecord instanceof Timer) {
            onRecord((Timer) metricsRecord, event);
        } else if (metricsRecord instanceof Counter) {
            onRecord((Counter) metricsRecord, event);
        } else {
            // Other record types are neither sent nor recycled.
            return;
        }
        // Runs after submission even if it failed, because recordEvent swallows errors.
        metricsRecord.recycle();
    }

    protected void onRecord(Timer metricsRecord, MetricEvent event) {
        event.addTimer(metricsRecord.getName(), metricsRecord.getDuration());
        recordEvent(event);
    }

    protected void onRecord(Counter metricsRecord, MetricEvent event) {
        event.addCounter(metricsRecord.getName(), metricsRecord.getCount());
        recordEvent(event);
    }

    /**
     * Helper method to create a metrics event given a metric record
     */
    private MetricEvent createMetricsEvent(MetricsRecord record) {
        MetricEvent event = createMetricsEvent(record.getProgramName(), record.getSourceName());
        if (event == null) {
            return null;
        }
        // Absent metadata still yields an event, just with no string fields.
        if (record.getMetadata() == null) {
            return event;
        }
        for (Map.Entry<String, String> entry : record.getMetadata().entrySet()) {
            event.addString(entry.getKey(), entry.getValue());
        }
        return event;
    }

    /**
     * Helper method to create a metrics event
     */
    private MetricEvent createMetricsEvent(String programName, String sourceName) {
        // Returning null here tells callers to drop the record.
        if (getMetricsFactory() == null) {
            return null;
        }
        return getMetricsFactory().createMetricEvent(programName, sourceName);
    }

    /**
     * Helper method to get -- and re-get if necessary -- the metrics factory
     */
    @SuppressLint("WrongConstant")
    private MetricsFactory getMetricsFactory() {
        // A failed lookup leaves the field null, so the next call retries instead of caching the
        // failure.
        if (mMetricsFactory == null) {
            try {
                mMetricsFactory = AndroidMetricsFactoryImpl.getInstance(context);
            } catch (Throwable t) {
                Log.w(TAG, "Failed to get MetricsFactory instance");
            }
        }
        return mMetricsFactory;
    }

    /**
     * Helper method to record an event using the metrics factory
     */
    private void recordEvent(MetricEvent event) {
        try {
            // Failures are logged and not thrown, so a broken metrics backend never propagates to
            // the caller.
            getMetricsFactory().record(event);
        } catch (Throwable t) {
            Log.e(TAG, "Error logging event: ", t);
        }
    }
}
