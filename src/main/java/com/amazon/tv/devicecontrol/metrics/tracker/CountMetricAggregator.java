/*
 * Reports how many successes a metric collected as a bucketed counter metric. track counts one
 * success through the inherited trackMetric and then persists it. recordSuccessMetric appends a
 * count range to the metric name, reports a single counter and resets the counts. Subclasses
 * supply the range boundaries and the reporting interval.
 */
package com.amazon.tv.devicecontrol.metrics.tracker;

import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.Metric;

import java.util.List;

public abstract class CountMetricAggregator extends SuccessMetricAggregator {
  protected static final String TAG = "CountMetricAggregator";

  private static final String INVALID_INTERVAL = "InvalidCount";

  public CountMetricAggregator(AggregatedMetricsStorage storage,
                               ICurrentTimeProvider timeProvider,
                               IMetricsReporter metricsReporter) {
    super(storage, timeProvider, metricsReporter);
  }

  public void track(String name, String source) {
    trackMetric(name, source, true);
    saveMetrics();
  }

  @Override
  protected void recordSuccessMetric(AggregatedMetric aggregatedMetric) {
    String countInterval = getCountInterval(aggregatedMetric.getSuccessCount());
    String aggregatedMetricName = aggregatedMetric.getMetricName() + countInterval;
    String source = aggregatedMetric.getMetricSource();

    Metric metric = new Metric(source, aggregatedMetricName, 1L, 0L);
    Logger.i(TAG, "Log aggregated metrics, source:" + source + ", name: " + aggregatedMetricName);
    getMetricsReporter().recordCounterMetric(metric);

    aggregatedMetric.resetCount();
  }

  /**
   * For example, boundaries [0, 5, 10] with a success count of 7 give Count5_10, a count of 12
   * gives Count10Plus, and a count below the first boundary gives InvalidCount.
   */
  private String getCountInterval(long count) {
    List<Integer> intervalList = getIntervalBoundaries();
    for (int i = 0; i < intervalList.size(); i++) {
      int lowerLimit = intervalList.get(i);
      // The last boundary has no next entry, so its range runs up to Integer.MAX_VALUE, which
      // getCountIntervalName turns into the Plus form.
      int upperLimit = ((i+1) == intervalList.size()) ? Integer.MAX_VALUE : intervalList.get(i+1);

      if(count >= lowerLimit && count < upperLimit) {
        return getCountIntervalName(lowerLimit, upperLimit);
      }
    }

    return INVALID_INTERVAL;
  }

  private String getCountIntervalName(int lowerLimit, int upperLimit) {
    if(upperLimit == Integer.MAX_VALUE) {
      return "Count" + lowerLimit + "Plus";
    }

    return "Count" + lowerLimit + "_" + upperLimit;
  }

  @Override
  protected Boolean isAggregatedMetricReady(AggregatedMetric aggregatedMetric) {
    // A metric whose last-sent timestamp is still 0 is not ready.
    // updateAggregatedMetricWhenNotReady then stores the given timestamp, so the next check sees
    // the metric as ready.
    return aggregatedMetric.getLastSentTimestamp() != 0;
  }

  @Override
  protected void updateAggregatedMetricWhenNotReady(AggregatedMetric aggregatedMetric, long timestamp) {
    aggregatedMetric.setLastSentTimestamp(timestamp);
  }

  protected abstract List<Integer> getIntervalBoundaries();

  @Override
  protected abstract long getMetricsInterval();
}
