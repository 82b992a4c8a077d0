/*
 * Dagger factory for PatchForVersion43, built from five providers. create stores them in a new
 * factory. Each get() pulls one value from every provider and passes them to the public
 * constructor in this order: preferences, metrics reporter, device info, device manager, Live TV
 * sync scheduler. Each call gives a new patch.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.lineups.LiveTvSyncJobScheduler;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatchForVersion43_Factory implements Factory<PatchForVersion43> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<LiveTvSyncJobScheduler> liveTvSyncJobSchedulerProvider;

  /**
   * Nothing is resolved here; any failure from a provider surfaces only when get() is called.
   */
  public PatchForVersion43_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<LiveTvSyncJobScheduler> liveTvSyncJobSchedulerProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.fireTvDeviceInfoProvider = fireTvDeviceInfoProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.liveTvSyncJobSchedulerProvider = liveTvSyncJobSchedulerProvider;
  }

  @Override
  public PatchForVersion43 get() {
    // FireTvDeviceInfo comes before DeviceManager, matching the constructor; swapping them would
    // not compile because their types differ.
    return new PatchForVersion43(
        sharedPreferencesProvider.get(),
        metricsReporterProvider.get(),
        fireTvDeviceInfoProvider.get(),
        deviceManagerProvider.get(),
        liveTvSyncJobSchedulerProvider.get());
  }

  /**
   * Static entry point returning the factory typed as Factory<PatchForVersion43>, so callers
   * depend on the interface rather than on this class.
   */
  public static Factory<PatchForVersion43> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<LiveTvSyncJobScheduler> liveTvSyncJobSchedulerProvider) {
    return new PatchForVersion43_Factory(
        sharedPreferencesProvider,
        metricsReporterProvider,
        fireTvDeviceInfoProvider,
        deviceManagerProvider,
        liveTvSyncJobSchedulerProvider);
  }
}
