package com.amazon.tv.devicecontrol.metrics;

import amazon.speech.simclient.metrics.upl.client.UplMetricsRecorder;

/*
 * Uses the {@code UplMetricsRecorder} library to record sim client upl metrics.
 */
public class UplMetricRecorderImpl implements UplMetricRecorder {

  /**
   * The library recorder, fixed at construction.
   */
  private final UplMetricsRecorder recorder;

  public UplMetricRecorderImpl(UplMetricsRecorder recorder) {
    this.recorder = recorder;
  }

  @Override
  public void recordUserPerceivedLatency(UplMetricsRecorder.UplType uplType) {
    // Forwarded unchanged, with no filtering or extra state.
    this.recorder.recordUserPerceivedLatency(uplType);
  }
}
