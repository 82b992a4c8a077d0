/*
 * Dagger factory for PatchForVersion5, the version 5 configuration-refresh patch. create stores
 * providers for preferences, device manager, IR manager and metrics reporter. Each get() reads
 * each provider once and calls the public constructor with the values in that order, producing a
 * new patch each time.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.ir.IrManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatchForVersion5_Factory implements Factory<PatchForVersion5> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<IrManager> irManagerProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  /**
   * Providers are kept unresolved until get() is called.
   */
  public PatchForVersion5_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<IrManager> irManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.irManagerProvider = irManagerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public PatchForVersion5 get() {
    // Argument order must follow the constructor: preferences, device manager, IR manager, metrics
    // reporter. The constructor hands them to its superclass in the same order.
    return new PatchForVersion5(
        sharedPreferencesProvider.get(),
        deviceManagerProvider.get(),
        irManagerProvider.get(),
        metricsReporterProvider.get());
  }

  /**
   * Returns the factory typed as the Factory interface rather than as this class.
   */
  public static Factory<PatchForVersion5> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<IrManager> irManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    return new PatchForVersion5_Factory(
        sharedPreferencesProvider, deviceManagerProvider, irManagerProvider, metricsReporterProvider);
  }
}
