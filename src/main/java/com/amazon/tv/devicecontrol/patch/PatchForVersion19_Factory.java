/*
 * Builds PatchForVersion19 objects through Dagger's Factory interface. The constructor keeps one
 * javax.inject Provider per dependency. Each get() call asks all four providers for a value and
 * passes the results to a new PatchForVersion19 in a fixed order: shared preferences, device info,
 * device manager, then metrics reporter. create() wraps the same providers in a new factory, while
 * newPatchForVersion19 skips the providers and takes the four dependencies directly.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatchForVersion19_Factory implements Factory<PatchForVersion19> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  public PatchForVersion19_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.fireTvDeviceInfoProvider = fireTvDeviceInfoProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public PatchForVersion19 get() {
    // The providers are read on every call, not at construction, so each get() builds a separate
    // patch. Whether the dependencies themselves are shared between calls is up to each provider.
    return new PatchForVersion19(
        sharedPreferencesProvider.get(),
        fireTvDeviceInfoProvider.get(),
        deviceManagerProvider.get(),
        metricsReporterProvider.get());
  }

  /**
   * A static shortcut for the constructor, returned as the Factory interface so callers need not
   * name this class.
   */
  public static Factory<PatchForVersion19> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    return new PatchForVersion19_Factory(
        sharedPreferencesProvider,
        fireTvDeviceInfoProvider,
        deviceManagerProvider,
        metricsReporterProvider);
  }

  /** Proxies {@link PatchForVersion19#PatchForVersion19} constructor. */
  public static PatchForVersion19 newPatchForVersion19(
      SharedPreferences sharedPreferences,
      FireTvDeviceInfo fireTvDeviceInfo,
      DeviceManager deviceManager,
      IMetricsReporter metricsReporter) {
    return new PatchForVersion19(
        sharedPreferences,
        fireTvDeviceInfo,
        deviceManager,
        metricsReporter);
  }
}
