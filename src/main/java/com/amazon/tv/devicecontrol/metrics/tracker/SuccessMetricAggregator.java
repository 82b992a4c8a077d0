package com.amazon.tv.devicecontrol.metrics.tracker;

import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.Metric;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Aggregates success metrics. Prepares aggregated metric - total + success count -
 * and sends it to the metrics reporter every 2 weeks if the aggregated metric is populated.
 *
 */
public class SuccessMetricAggregator {

    protected static final String TAG = "SuccessMetricAggregator";

    /**
     * Fourteen days in milliseconds. Subclasses may return another value from
     * getMetricsInterval().
     */
    private static final long METRICS_INTERVAL = TimeUnit.DAYS.toMillis(14);
    private static final long INTERVAL_DAY = TimeUnit.DAYS.toMillis(1);

    private static final String UNKNOWN_SUCCESS = "_UNKNOWN";
    private static final String SUCCESS_95 = "_95_Success";
    private static final String SUCCESS_85 = "_85_Success";
    private static final String SUCCESS_75 = "_75_Success";
    private static final String SUCCESS_50 = "_50_Success";
    private static final String FAIL = "_Fail";

    private static final float PERCENT_50 = 0.50f;
    private static final float PERCENT_75 = 0.75f;
    private static final float PERCENT_85 = 0.85f;
    private static final float PERCENT_95 = 0.95f;

    private final ICurrentTimeProvider currentTimeProvider;
    private final IMetricsReporter metricsReporter;
    private final AggregatedMetricsStorage metricsStorage;

    /**
     * Loaded from storage on first use, and kept afterwards.
     */
    private Map<String, AggregatedMetric> aggregatedMetrics;

    /**
     * Gets the current time provider.
     *
     * @return current time provider
     */
    protected ICurrentTimeProvider getCurrentTimeProvider() {
        return currentTimeProvider;
    }

    /**
     * Gets the metrics reporter, used to push a metric.
     *
     * @return metrics reporter
     */
    protected IMetricsReporter getMetricsReporter() {
        return metricsReporter;
    }

    /**
     * Creates a new success metric aggregator.
     *
     * @param metricsStorage    aggregated metrics storage
     * @param currentTimeProvider current time provider
     * @param metricsReporter   metrics reporter
     */
    public SuccessMetricAggregator(AggregatedMetricsStorage metricsStorage,
                                   ICurrentTimeProvider currentTimeProvider,
                                   IMetricsReporter metricsReporter) {
        this.metricsStorage = metricsStorage;
        this.currentTimeProvider = currentTimeProvider;
        this.metricsReporter = metricsReporter;
    }

    /**
     * Tracks a metric to be aggregated.
     *
     * @param source         source
     * @param metricName     metric name
     * @param success        success of the metric
     */
    public void trackMetric(String source, String metricName, boolean success) {
        // Counts are updated before the send check, so a report already includes this event.
        AggregatedMetric metric = updateMetric(source, metricName, success);
        sendMetricsAndUpdateTimestamp(metric);
    }

    /**
     * Saves metrics to metrics storage.
     */
    public void saveMetrics() {
        // Writes the whole map, loading it from storage first if it was never read.
        metricsStorage.saveMetrics(getAggregatedMetrics());
    }

    private void sendMetricsAndUpdateTimestamp(AggregatedMetric metric) {
        long currentTimestamp = getCurrentTimeProvider().getCurrentTimestampMillis();

        // A metric that is not ready keeps its last-sent timestamp. Only the overridable hook
        // runs.
        if (!isAggregatedMetricReady(metric)) {
            updateAggregatedMetricWhenNotReady(metric, currentTimestamp);

            Logger.i(TAG, "not enough data to send metrics, source:" + metric.getMetricSource()
                + ", name: " + metric.getMetricName());
            return;
        }

        // The interval is measured from the last send of this metric, not from the last event.
        // Counts are not reset after a send, so each report covers everything accumulated so far.
        long duration = currentTimestamp - metric.getLastSentTimestamp();
        long interval = getMetricsInterval();

        if (duration >= interval) {
            // The timestamp is stamped before recording, so the next send waits a full interval
            // even if recording fails.
            metric.setLastSentTimestamp(currentTimestamp);

            recordSuccessMetric(metric);
        } else {
            Logger.d(TAG, "skip metrics, elapsed days: " + (duration / INTERVAL_DAY)
                + ", source:" + metric.getMetricSource()
                + ", name: " + metric.getMetricName());
        }
    }

    private AggregatedMetric updateMetric(String source, String metricName, boolean success) {
        AggregatedMetric metric = getMetric(source, metricName);

        metric.setSuccessCount(metric.getSuccessCount() + asIncrement(success));
        metric.setTotalCount(metric.getTotalCount() + 1L);
        metric.setModified(true);
        return metric;
    }

    private AggregatedMetric getMetric(String source, String metricName) {
        // Lookup is by metric name only. The source is used just when the entry is first created.
        AggregatedMetric metric = getAggregatedMetrics().get(metricName);
        if (metric == null) { //metric was not tracked yet, create it
            metric = new AggregatedMetric(source, metricName);
            getAggregatedMetrics().put(metricName, metric);
        }

        return metric;
    }

    /**
     * Records metrics in metrics reporter.
     *
     * @param metric             metric
     */
    protected void recordSuccessMetric(AggregatedMetric metric) {
        // The bucket is carried in the name. Example: "aggregatedPowerOn" at 97% is reported as
        // "aggregatedPowerOn_95_Success".
        String metricSuccessCount =
            getSuccess(metric.getTotalCount(), metric.getSuccessCount());
        String metricName = metric.getMetricName() + metricSuccessCount;
        String source = metric.getMetricSource();

        Metric aggregatedMetric = new Metric(source, metricName, 1L, 0L);

        Logger.i(TAG, "Log aggregated metrics, source:" + source + ", name: " + metricName);
        getMetricsReporter().recordCounterMetric(aggregatedMetric);
    }

    /**
     * Gets the aggregated metrics.
     *
     * @return aggregated metrics
     */
    public Map<String, AggregatedMetric> getAggregatedMetrics() {
        // Storage is read at most once per instance. Later calls return the same map that
        // trackMetric mutates.
        if (aggregatedMetrics == null) {
            aggregatedMetrics = metricsStorage.getMetrics();
        }
        return aggregatedMetrics;
    }

    /**
     * Gets the metrics interval.
     *
     * @return metrics interval
     */
    protected long getMetricsInterval() {
        return METRICS_INTERVAL;
    }

    /**
     * Whether an aggregated metric is ready to send.
     *
     * @param metric metric
     * @return true if ready to send
     */
    protected Boolean isAggregatedMetricReady(AggregatedMetric metric) {
        return metric.isPopulated();
    }

    /**
     * Updates metric when not ready. Does nothing by default.
     *
     * @param metric             metric
     * @param currentTimestamp current timestamp
     */
    protected void updateAggregatedMetricWhenNotReady(AggregatedMetric metric, long currentTimestamp) {
    }

    private int asIncrement(boolean value) {
        return value ? 1 : 0;
    }

    private String getSuccess(long totalCount, long successCount) {
        // A zero total gives "_UNKNOWN" and avoids dividing by zero.
        if (totalCount > 0) {
            double percentage = (double) successCount / totalCount;

            // Comparisons are strict, so a ratio equal to a threshold drops to the lower bucket.
            // Example: 3 of 4 is 0.75 and gives "_50_Success"; 1 of 2 gives "_Fail". The float
            // constants are widened to double: 0.95f lands just below 0.95, so 19 of 20 gives
            // "_95_Success". 0.85f lands just above 0.85, so 17 of 20 gives "_75_Success".
            if (percentage > PERCENT_95) {
                return SUCCESS_95;
            } else if (percentage > PERCENT_85) {
                return SUCCESS_85;
            } else if (percentage > PERCENT_75) {
                return SUCCESS_75;
            } else if (percentage > PERCENT_50) {
                return SUCCESS_50;
            } else {
                return FAIL;
            }
        } else {
            return UNKNOWN_SUCCESS;
        }
    }
}
