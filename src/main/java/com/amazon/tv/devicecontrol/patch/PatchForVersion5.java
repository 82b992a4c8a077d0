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
 * Refreshes the single device configuration with cloud id 791, retrying up to three times with two
 * minutes between attempts. The outcome is reported under the V5 metric names.
 */
public class PatchForVersion5 extends RefreshDeviceConfigurationPatch {
  // The Cloud ID of the device configuration to be refreshed
  private static final long SHARP_CLOUD_ID = 791L;
  // The version number of the patch
  private static final int VERSION = 5;
  // The number of retries
  private static final int MAX_RETRIES = 3;
  // The amount of time to delay between retry attempts
  private static final long RETRY_DELAY_MILLIS = TimeUnit.MINUTES.toMillis(2);

  /**
   * Class Constructor
   * @param sharedPreferences The application's SharedPreferences
   * @param deviceManager The DeviceManager
   * @param irManager The IrManager
   * @param metricsReporter The IMetricsReporter
   */
  public PatchForVersion5(SharedPreferences sharedPreferences,
                          DeviceManager deviceManager,
                          IrManager irManager,
                          IMetricsReporter metricsReporter) {
    super(sharedPreferences, deviceManager, irManager, metricsReporter);
  }

  @Override
  protected Collection<Long> getCloudIdsToRefresh() {
    // An immutable one-element list, so the refresh covers exactly this one id.
    return Collections.singletonList(SHARP_CLOUD_ID);
  }

  @Override
  protected long getRetryDelayMillis() {
    return RETRY_DELAY_MILLIS;
  }

  @Override
  protected Metric getMetric(boolean wasSuccessful) {
    // true maps to V5_SUCCEEDED and false maps to V5_FAILED.
    return wasSuccessful ? Metrics.Patch.V5_SUCCEEDED : Metrics.Patch.V5_FAILED;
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
