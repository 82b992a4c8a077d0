/*
 * Dagger factory for PatchForVersion4, whose constructor takes preferences, device info, a user
 * data sync job scheduler and a metrics reporter. create wraps four providers in a new factory.
 * Each get() resolves every provider once and passes the values, in that order, to the
 * PatchForVersion4 constructor, so each call produces a new instance.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatchForVersion4_Factory implements Factory<PatchForVersion4> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  /**
   * Only stores the providers; nothing is fetched until get().
   */
  public PatchForVersion4_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.userDataSyncJobSchedulerProvider = userDataSyncJobSchedulerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public PatchForVersion4 get() {
    // Each call re-reads all four providers, so whether patches share a scheduler or device info
    // depends on how those bindings are scoped.
    return new PatchForVersion4(
        sharedPreferencesProvider.get(),
        deviceInfoProvider.get(),
        userDataSyncJobSchedulerProvider.get(),
        metricsReporterProvider.get());
  }

  public static Factory<PatchForVersion4> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    return new PatchForVersion4_Factory(
        sharedPreferencesProvider,
        deviceInfoProvider,
        userDataSyncJobSchedulerProvider,
        metricsReporterProvider);
  }
}
