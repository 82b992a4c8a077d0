/*
 * Persists AggregatedMetric records in SharedPreferences, storing each one as five entries keyed
 * by a prefix plus the metric name. getMetrics rebuilds the map by scanning for key_ entries.
 * saveMetrics writes only the metrics flagged as modified, clears that flag, and commits with
 * apply, which writes to disk asynchronously.
 */
package com.amazon.tv.devicecontrol.metrics.tracker;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class AggregatedMetricsStorage {
  public static final String PREFS_NAME = "com.amazon.tv.devicecontrol.metrics_aggregation";

  private static final String KEY = "key_";
  private static final String SOURCE = "source_";
  private static final String TOTAL = "total_";
  private static final String SUCCESS = "success_";
  private static final String TIMESTAMP = "timestamp_";

  private final SharedPreferences sharedPreferences;

  public AggregatedMetricsStorage(SharedPreferences sharedPreferences) {
    this.sharedPreferences = sharedPreferences;
  }

  public Map<String, AggregatedMetric> getMetrics() {
    Map<String, AggregatedMetric> metricsMap = new HashMap<String, AggregatedMetric>();

    for (String key : getAllKeys()) {
      // Only key_ entries mark a stored metric, and the other fields are looked up by name.
      // Missing values fall back to an empty string or 0. The loaded metric's success and modified
      // flags keep their default of false.
      if (key.startsWith(KEY)) {
        String metricName = sharedPreferences.getString(key, "");
        String metricSource = sharedPreferences.getString(SOURCE + metricName, "");
        AggregatedMetric aggregatedMetric = new AggregatedMetric(metricSource, metricName);
        aggregatedMetric.setSuccessCount(sharedPreferences.getLong(SUCCESS + metricName, 0));
        aggregatedMetric.setTotalCount(sharedPreferences.getLong(TOTAL + metricName, 0));
        aggregatedMetric.setLastSentTimestamp(sharedPreferences.getLong(TIMESTAMP + metricName, 0));
        metricsMap.put(metricName, aggregatedMetric);
      }
    }
    return metricsMap;
  }

  protected Set<String> getAllKeys() {
    return sharedPreferences.getAll().keySet();
  }

  public void saveMetrics(Map<String, AggregatedMetric> metricsMap) {
    SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();

    for(AggregatedMetric metric : metricsMap.values()) {
      if(metric.isModified()) {
        // Clearing the flag here means a metric left unchanged since this save is skipped next
        // time. The stored entries are keyed by the metric's name rather than its map key, so two
        // metrics with the same name overwrite each other.
        metric.setModified(false);

        String key = metric.getMetricName();
        sharedPreferencesEditor.putString(KEY + key, metric.getMetricName());
        sharedPreferencesEditor.putString(SOURCE + key, metric.getMetricSource());
        sharedPreferencesEditor.putLong(TOTAL + key, metric.getTotalCount());
        sharedPreferencesEditor.putLong(SUCCESS + key, metric.getSuccessCount());
        sharedPreferencesEditor.putLong(TIMESTAMP + key, metric.getLastSentTimestamp());
      }
    }

    sharedPreferencesEditor.apply();
  }
}
