/*
 * Holds the running success and total counts for one metric name and source, with Lombok
 * generating accessors. A metric counts as populated once totalCount reaches 5, and resetCount
 * zeroes both counters but keeps the timestamp and flags.
 */
package com.amazon.tv.devicecontrol.metrics.tracker;

import lombok.Data;

@Data
public class AggregatedMetric {
  private static final int TOTAL_LIMIT = 5;

  private String metricSource;
  private String metricName;
  private long totalCount;
  private long successCount;
  private long lastSentTimestamp;
  private boolean isSuccess;
  private boolean isModified;

  public AggregatedMetric(String source, String name) {
    metricSource = source;
    metricName = name;
  }

  public boolean isPopulated() {
    return totalCount >= TOTAL_LIMIT;
  }

  public void resetCount() {
    this.totalCount = 0;
    this.successCount = 0;
  }
}
