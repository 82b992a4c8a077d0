/*
 * Turns a metrics record into an event from the adapter returned by DcmAdapterManager and submits
 * it through that same adapter. record asks the adapter for an event keyed by the record's program
 * and source names and copies the record's metadata into it as strings. A type-specific onRecord
 * then adds the timer duration or counter count and sends the event, flagged high priority when
 * the record's name is on HighPriorityMetricsWhiteList. The stored context is passed to both
 * adapter calls.
 */
package amazon.speech.simclient.metrics.recorder;

import amazon.speech.simclient.metrics.Counter;
import amazon.speech.simclient.metrics.MetricsRecord;
import amazon.speech.simclient.metrics.Timer;
import amazon.speech.simclient.metrics.dcmadapter.DcmAdapterManager;
import amazon.speech.simclient.metrics.dcmadapter.MetricEventInterface;
import amazon.speech.simclient.metrics.util.HighPriorityMetricsWhiteList;

import android.content.Context;

import java.util.Map;

/**
 * A {@link MetricsRecorder} implementation that records metrics using DCM.
 *
 */
public class DcmMetricsRecorder implements MetricsRecorder {
    /**
     * Handed to the adapter on every create and record call.
     */
    private final Context mContext;

    public DcmMetricsRecorder(final Context applicationContext) {
        mContext = applicationContext;
    }

    @Override
    public void record(final MetricsRecord<?> record) {
        // Priority is decided by the record's name alone, before the event exists, and is carried
        // through to recordEvent.
        boolean isHighPriorityMetric = HighPriorityMetricsWhiteList.isHighPriorityMetric(record.getName());

        MetricEventInterface metricsEvent = createMetricsEvent(record);

        // A null event means the adapter made none; the record is then neither sent nor recycled.
        if (metricsEvent == null) {
            return;
        }

        if (record instanceof Timer) {
            onRecord((Timer) record, metricsEvent, isHighPriorityMetric);
        } else if (record instanceof Counter) {
            onRecord((Counter) record, metricsEvent, isHighPriorityMetric);
        } else {
            // Records that are neither Timer nor Counter return here, so only those two types
            // reach recycle.
            return;
        }

        // Runs only after onRecord has read the name and value into the event and handed the event
        // to the adapter.
        record.recycle();
    }

    protected void onRecord(final Timer timer, MetricEventInterface dcmEvent, boolean isHighPriorityMetric) {
        /* Log a timer record. */
        dcmEvent.addTimer(timer.getName(), timer.getDuration());
        recordEvent(dcmEvent, isHighPriorityMetric);
    }

    protected void onRecord(final Counter counter, MetricEventInterface dcmEvent, boolean isHighPriorityMetric) {
        /* Log a counter record */
        dcmEvent.addCounter(counter.getName(), counter.getCount());
        recordEvent(dcmEvent, isHighPriorityMetric);
    }

    /**
     * Creates a Dcm(-like) {@link MetricEventInterface} carrying the record's metadata.
     *
     * @return the event, or null if the adapter could not create one
     */
    private MetricEventInterface createMetricsEvent(MetricsRecord<?> metricsToRecord) {
        MetricEventInterface dcmEvent = createMetricsEvent(metricsToRecord.getProgramName(),
                metricsToRecord.getSourceName());
        if (dcmEvent == null) {
            return null;
        }

        // Null metadata is allowed; the event is returned carrying only the program and source
        // names.
        if (metricsToRecord.getMetadata() == null) {
            return dcmEvent;
        }

        // Each metadata entry becomes a string field on the event, so a record with two entries
        // adds two addString calls before the value is added.
        for (Map.Entry<String, String> entry : metricsToRecord.getMetadata().entrySet()) {
            dcmEvent.addString(entry.getKey(), entry.getValue());
        }

        return dcmEvent;
    }

    private MetricEventInterface createMetricsEvent(String programName, String sourceName) {
        /* Calling DcmAdapter to createMetricEvent */
        return DcmAdapterManager.getDcmAdapter().createMetricEvent(mContext, programName, sourceName);
    }

    private void recordEvent(MetricEventInterface dcmEvent, boolean isHighPriority) {
        DcmAdapterManager.getDcmAdapter().recordMetricsEvent(mContext, dcmEvent, isHighPriority);
    }
}
