package com.amazon.tv.devicecontrol.metrics;

import com.amazon.tv.oz.metrics.Metric;

/**
 * DirectiveErrorMetric class implements Metric and is responsible for managing a directive error metric.
 */
public class DirectiveErrorMetric extends Metric {
  /**
   * Ctor, this will store the metric related data.
   *
   * @param sourceName the meson metric source name.
   * @param eventName the meson metric event name.
   * @param count the count of meson metric event.
   * @param duration the duration of meson metric event.
   */
  public DirectiveErrorMetric(
      String sourceName,
      String eventName,
      long count,
      long duration) {
    super(sourceName, eventName, count, duration);
  }

  /**
   * Helper function that creates a new customized Metric from existing metric
   * @param device the device
   * @param error the error
   * @return a new Metric whose event name is this metric's name followed by the device and the error
   */
  public Metric customize(String device, String error) {
    // Example: metric name "PowerOn", device "tv" and error "timeout" give "PowerOn-tv-timeout". A
    // null device or error shows up as "null".
    final String eventName = getMetricName() + "-" + device + "-" + error;
    // Source, counter and duration are copied over; only the event name changes.
    return new Metric(getSourceName(), eventName, getCounter(), getDuration());
  }
}
