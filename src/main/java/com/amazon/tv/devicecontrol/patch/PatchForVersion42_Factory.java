/*
 * Dagger factory for PatchForVersion42, holding providers for preferences, device info, device
 * manager and metrics reporter. Every get() reads each provider once and calls the package-private
 * constructor with the values in that order, so each call makes a separate patch instance. create
 * wraps the four providers in a new factory, and newPatchForVersion42 builds a patch straight from
 * values already in hand.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatchForVersion42_Factory implements Factory<PatchForVersion42> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  /**
   * Keeps the providers unresolved; values are fetched only when get() is called.
   */
  public PatchForVersion42_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public PatchForVersion42 get() {
    // The order here is preferences, device info, device manager, metrics reporter. This differs
    // from the version 41 and 43 factories, where the metrics reporter comes second, so it must
    // follow this constructor's own parameter list.
    return new PatchForVersion42(
        sharedPreferencesProvider.get(),
        deviceInfoProvider.get(),
        deviceManagerProvider.get(),
        metricsReporterProvider.get());
  }

  public static Factory<PatchForVersion42> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    return new PatchForVersion42_Factory(
        sharedPreferencesProvider, deviceInfoProvider, deviceManagerProvider, metricsReporterProvider);
  }

  public static PatchForVersion42 newPatchForVersion42(
      SharedPreferences sharedPreferences,
      DeviceInfo deviceInfo,
      DeviceManager deviceManager,
      IMetricsReporter metricsReporter) {
    return new PatchForVersion42(sharedPreferences, deviceInfo, deviceManager, metricsReporter);
  }
}
