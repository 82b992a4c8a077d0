/*
 * Holds records between scheduled flushes of MinervaMetricsRecorder. Counter records are merged
 * under a key built from program, source and event name, so repeated counts of one metric become a
 * single record whose count is their sum. Duration records are kept individually in arrival order.
 * fetchAllMetricsRecords returns both kinds but only removes durations, so callers must call
 * clearStore afterwards, as recordAggregatedMetrics does. The HashMap is not synchronized; access
 * is serialized by the recorder's synchronized record and flush methods.
 */
package com.amazon.tv.oz.metrics.minerva;

import android.util.Log;

import com.amazon.tv.oz.metrics.infra.metricsclient.MetricsRecord;
import com.amazon.tv.oz.metrics.infra.metricsclient.MinervaCounterRecord;
import com.amazon.tv.oz.metrics.infra.metricsclient.MinervaDurationRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class MinervaMetricsStore {
    private static final String TAG = "OZ-MET:" + MinervaMetricsStore.class.getSimpleName();

    private final Map<String, MinervaCounterRecord> counterMetricStore
            = new HashMap<>();

    private final Queue<MinervaDurationRecord> durationMetricsStore
            = new ConcurrentLinkedQueue<>();

    /**
     * Records of any other type are logged and not stored.
     */
    public void saveRecord(final MetricsRecord metricsRecord) {
        if (metricsRecord instanceof MinervaCounterRecord) {
            saveCounterMetric((MinervaCounterRecord) metricsRecord);
            return;
        }
        if (metricsRecord instanceof MinervaDurationRecord) {
            saveDurationMetric((MinervaDurationRecord) metricsRecord);
            return;
        }
        Log.wtf(TAG, "Record is not of type MinervaDurationRecord or MinervaCounterRecord.");
    }

    public List<MetricsRecord> fetchAllMetricsRecords() {
        final List<MetricsRecord> metricsMetricsRecords
                = new ArrayList<>();

        // Interleave counter and duration records, then append the remaining duration records.
        for (MinervaCounterRecord value : counterMetricStore.values()) {
            metricsMetricsRecords.add(value);
            // For example, counters A and B with durations d1, d2 and d3 give A, d1, B, d2, d3.
            // Counter order follows HashMap iteration and is not fixed.
            if (!durationMetricsStore.isEmpty()) {
                final MinervaDurationRecord metricsRecordDuration = durationMetricsStore.poll();
                metricsMetricsRecords.add(metricsRecordDuration);
            }
        }

        if (!durationMetricsStore.isEmpty()) {
            // addAll copies the remaining durations without removing them from the queue.
            metricsMetricsRecords.addAll(durationMetricsStore);
        }

        return metricsMetricsRecords;
    }

    public void clearStore() {
        counterMetricStore.clear();
        durationMetricsStore.clear();
    }

    private void saveCounterMetric(final MinervaCounterRecord metricsRecordCounter) {
        final String requestKey = getKey(metricsRecordCounter);
        if (counterMetricStore.containsKey(requestKey)) {
            // For example, a stored count of 3 and a new record with count 2 set the new record's
            // count to 5. The put below then replaces the old record, so the newest record object
            // carries the total.
            long mergedCount = counterMetricStore.get(requestKey).getCount() + metricsRecordCounter.getCount();
            metricsRecordCounter.setCount(mergedCount);
        }
        counterMetricStore.put(requestKey, metricsRecordCounter);
        Log.i(TAG, "Counter metric " + metricsRecordCounter.getSourceName() + "." + metricsRecordCounter.getName()
                + " is stored. Count: " + metricsRecordCounter.getCount());
    }

    private void saveDurationMetric(final MinervaDurationRecord metricsRecordDuration) {
        durationMetricsStore.add(metricsRecordDuration);
        Log.i(TAG, "Duration metric " + metricsRecordDuration.getSourceName() + "." + metricsRecordDuration.getName()
                + " is stored");
    }

    /**
     * Joins the three parts with -, so program p, source s and name n give the key p-s-n.
     */
    private String getKey(MinervaCounterRecord metricsRecordCounter) {
        return metricsRecordCounter.getProgramName() + "-" +
                metricsRecordCounter.getSourceName() + "-" +
                metricsRecordCounter.getName();
    }
}
