/*
 * Decides whether the current device may use a DART feature by checking its device type ID, taken
 * from the AuthenticationProvider, against the allow list held in the Arcus configuration. Each
 * check logs its inputs and result, and a negative answer also records a counter metric keyed by
 * the requested Action and the device type ID.
 */
package com.amazon.tv.devicecontrol.dart;

import com.amazon.tv.devicecontrol.arcus.ArcusConfiguration;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.networking.authentication.AuthenticationProvider;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.Arrays;
import java.util.Set;

public class DartFeatureSupportController {

  private static final String NOT_SUPPORTED = "NOT_SUPPORTED";
  private static final String TAG = "DartFeatureSupportController";
  private final ArcusConfiguration arcusConfiguration;
  private final AuthenticationProvider authenticationProvider;
  private final IMetricsReporter metricsReporter;

  /**
   * Each Action carries the prefix used in the not-supported metric key.
   */
  enum Action {
    Discovery("DISCOVERY"),
    LevelUpdate("LEVEL_UPDATE");

    private final String metricKey;

    Action(String metricKey) {
      this.metricKey = metricKey;
    }

    private String getMetricKey() {
      return metricKey;
    }
  }

  public DartFeatureSupportController(
      ArcusConfiguration arcusConfiguration,
      AuthenticationProvider authenticationProvider,
      IMetricsReporter metricsReporter) {
    this.arcusConfiguration = arcusConfiguration;
    this.authenticationProvider = authenticationProvider;
    this.metricsReporter = metricsReporter;
  }

  boolean isSupported(final Action action) {
    String deviceTypeId = authenticationProvider.getDeviceTypeId();
    Logger.i(TAG, "deviceTypeId: " + deviceTypeId);

    Set<String> deviceTypeIdAllowList = arcusConfiguration.getDart().getDeviceTypeIdAllowList();
    Logger.i(TAG, "deviceTypeIdAllowList: " + Arrays.toString(
        deviceTypeIdAllowList.toArray()));

    // An empty allow list makes this false for every device.
    final boolean isSupported = deviceTypeIdAllowList.contains(deviceTypeId);
    Logger.i(TAG, "isSupported: " + isSupported);

    if (!isSupported) {
      // For Discovery on a device type ID of ABC the key is DISCOVERY_NOT_SUPPORTED.ABC.
      final String key =
          action.getMetricKey() + "_" + NOT_SUPPORTED + "." + deviceTypeId;
      metricsReporter.recordCounterMetric(Metrics.Dart.RemoteBattery.create(key));
    }
    return isSupported;
  }
}
