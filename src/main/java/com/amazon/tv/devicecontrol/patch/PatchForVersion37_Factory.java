/*
 * Dagger factory that builds PatchForVersion37. Each get() call reads all four providers
 * (preferences, DeviceManager, IrManager, metrics reporter) and passes them to the public
 * constructor in that order. create only stores the providers. Unlike the factories for versions
 * 36, 39 and 40, it has no static method that builds the patch from values that are already
 * resolved.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.ir.IrManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatchForVersion37_Factory implements Factory<PatchForVersion37> {
  /**
   * This provider supplies the patches preferences store that the constructor forwards to
   * RefreshDeviceConfigurationPatch.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<IrManager> irManagerProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  public PatchForVersion37_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DeviceManager> deviceManagerProvider, Provider<IrManager> irManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.irManagerProvider = irManagerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public PatchForVersion37 get() {
    // Each call builds a new patch. The arguments follow the constructor order: preferences,
    // device manager, IR manager, metrics reporter.
    return new PatchForVersion37(
        sharedPreferencesProvider.get(),
        deviceManagerProvider.get(),
        irManagerProvider.get(),
        metricsReporterProvider.get());
  }

  /**
   * The providers are stored as given and are not read until get() is called.
   */
  public static Factory<PatchForVersion37> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DeviceManager> deviceManagerProvider, Provider<IrManager> irManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    return new PatchForVersion37_Factory(
        sharedPreferencesProvider, deviceManagerProvider, irManagerProvider, metricsReporterProvider);
  }
}
