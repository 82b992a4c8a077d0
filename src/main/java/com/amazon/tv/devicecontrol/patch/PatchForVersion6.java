package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.ir.IrManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.Metric;

import java.util.Collection;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

/**
 * Version 6 refreshes the device configuration with cloud id 909, retrying up to three times
 * with a two minute delay between attempts.
 */
public class PatchForVersion6 extends RefreshDeviceConfigurationPatch {
  /**
   * Uses the same retry count and delay as version 5, but a different cloud id, and reports under
   * the V6 metric names.
   */
  private static final long CLOUD_ID = 909L;
  private static final int VERSION = 6;
  private static final int MAX_RETRIES = 3;
  /**
   * TimeUnit converts 2 minutes into 120000 ms between attempts.
   */
  private static final long RETRY_DELAY_MILLIS = TimeUnit.MINUTES.toMillis(2);

  /**
   * Class Constructor
   * @param sharedPreferences The application's SharedPreferences
   * @param deviceManager The DeviceManager
   * @param irManager The IrManager
   * @param metricsReporter The IMetricsReporter
   */
  public PatchForVersion6(SharedPreferences sharedPreferences,
                          DeviceManager deviceManager,
                          IrManager irManager,
                          IMetricsReporter metricsReporter) {
    super(sharedPreferences, deviceManager, irManager, metricsReporter);
  }

  @Override
  protected Collection<Long> getCloudIdsToRefresh() {
    // An immutable one-element list, so the refresh covers only this id.
    return Collections.singletonList(CLOUD_ID);
  }

  @Override
  protected long getRetryDelayMillis() {
    return RETRY_DELAY_MILLIS;
  }

  @Override
  protected Metric getMetric(boolean wasSuccessful) {
    return wasSuccessful ? Metrics.Patch.V6_SUCCEEDED : Metrics.Patch.V6_FAILED;
  }

  @Override
  protected int getMaxNumberOfRetries() {
    return MAX_RETRIES;
  }

  @Override
  public int getPatchVersion() {
    return VERSION;
  }
}
