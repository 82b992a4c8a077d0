/*
 * Builds PatchForVersion33 objects for Dagger. The static create method stores three providers.
 * Each get call resolves the providers for shared preferences, metrics reporter and
 * UserDataSyncJobScheduler and passes them in that order to a new PatchForVersion33.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatchForVersion33_Factory implements Factory<PatchForVersion33> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider;

  public PatchForVersion33_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.userDataSyncJobSchedulerProvider = userDataSyncJobSchedulerProvider;
  }

  @Override
  public PatchForVersion33 get() {
    // Providers are resolved again on every call, so each call yields a new patch object.
    return new PatchForVersion33(sharedPreferencesProvider.get(), metricsReporterProvider.get(), userDataSyncJobSchedulerProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get.
   */
  public static Factory<PatchForVersion33> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider) {
    return new PatchForVersion33_Factory(sharedPreferencesProvider, metricsReporterProvider, userDataSyncJobSchedulerProvider);
  }
}
