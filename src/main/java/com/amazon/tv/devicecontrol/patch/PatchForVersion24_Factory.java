/*
 * Builds PatchForVersion24 instances for Dagger. get() pulls shared preferences, device manager,
 * IR manager and metrics reporter from their providers and calls the public constructor, creating
 * a new patch on each call.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.ir.IrManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatchForVersion24_Factory implements Factory<PatchForVersion24> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<IrManager> irManagerProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  public PatchForVersion24_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DeviceManager> deviceManagerProvider, Provider<IrManager> irManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.irManagerProvider = irManagerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public PatchForVersion24 get() {
    // Provider values are passed in the constructor's order; the patch then forwards all four to
    // RefreshDeviceConfigurationPatch.
    return new PatchForVersion24(sharedPreferencesProvider.get(), deviceManagerProvider.get(), irManagerProvider.get(), metricsReporterProvider.get());
  }

  /**
   * Only stores the providers; no dependency is requested until get() runs.
   */
  public static Factory<PatchForVersion24> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DeviceManager> deviceManagerProvider, Provider<IrManager> irManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    return new PatchForVersion24_Factory(sharedPreferencesProvider, deviceManagerProvider, irManagerProvider, metricsReporterProvider);
  }
}
