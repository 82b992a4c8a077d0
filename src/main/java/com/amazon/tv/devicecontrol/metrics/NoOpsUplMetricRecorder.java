package com.amazon.tv.devicecontrol.metrics;

import amazon.speech.simclient.metrics.upl.client.UplMetricsRecorder;

import com.amazon.tv.devicecontrol.util.Logger;

/**
 * A noop implementation when we do not need to record upl metric
 */
public class NoOpsUplMetricRecorder implements UplMetricRecorder {
  @Override
  public void recordUserPerceivedLatency(UplMetricsRecorder.UplType uplType) {
    // The UPL type is ignored. Each call only writes this info log line.
    Logger.i(NoOpsUplMetricRecorder.class.getName(), "No Ops metric record. Nothing will be performed.");
  }
}
