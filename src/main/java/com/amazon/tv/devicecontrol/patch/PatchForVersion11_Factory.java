/*
 * Dagger factory that builds PatchForVersion11 from providers for its four constructor
 * dependencies. get asks every provider for a value on each call and constructs a new patch, so
 * whether dependencies are shared between patches depends on how the providers are scoped. create
 * only wraps the providers in a factory, and newPatchForVersion11 builds a patch from values
 * already resolved.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatchForVersion11_Factory implements Factory<PatchForVersion11> {
  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PatchForVersion11_Factory(
      Provider<DeviceManager> deviceManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.deviceManagerProvider = deviceManagerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PatchForVersion11 get() {
    // Arguments follow the constructor's order, device manager first and preferences last. All
    // four have different types, so a swapped pair would not compile.
    return new PatchForVersion11(
        deviceManagerProvider.get(),
        metricsReporterProvider.get(),
        deviceInfoProvider.get(),
        sharedPreferencesProvider.get());
  }

  public static Factory<PatchForVersion11> create(
      Provider<DeviceManager> deviceManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Nothing is resolved here; the providers are first read when get is called.
    return new PatchForVersion11_Factory(
        deviceManagerProvider, metricsReporterProvider, deviceInfoProvider, sharedPreferencesProvider);
  }

  /** Creates an instance from already resolved dependencies. */
  public static PatchForVersion11 newPatchForVersion11(
      DeviceManager deviceManager,
      IMetricsReporter metricsReporter,
      DeviceInfo deviceInfo,
      SharedPreferences sharedPreferences) {
    // Works because the factory shares the patch's package, which gives it access to the
    // package-private constructor.
    return new PatchForVersion11(deviceManager, metricsReporter, deviceInfo, sharedPreferences);
  }
}
