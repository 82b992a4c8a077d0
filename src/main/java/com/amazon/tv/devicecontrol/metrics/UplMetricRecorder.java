package com.amazon.tv.devicecontrol.metrics;

import amazon.speech.simclient.metrics.upl.client.UplMetricsRecorder;

/**
 * Interface to help us record UPL
 *
 *       recorder.recordUserPerceivedLatency(UplMetricsRecorder.UplType.X);
 *
 */
public interface UplMetricRecorder {
  /**
   * Shown implementations either forward the type to the speech UPL library or ignore it.
   */
  void recordUserPerceivedLatency(UplMetricsRecorder.UplType uplType);
}
