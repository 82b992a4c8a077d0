/*
 * Builds PatchForVersion31 objects for Dagger. The static create method stores the four providers.
 * Each get call resolves the providers for shared preferences, metrics reporter,
 * UserLocationManager and ActivityManager and passes them, in that order, to a new
 * PatchForVersion31.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.useraccount.UserLocationManager;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatchForVersion31_Factory implements Factory<PatchForVersion31> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<UserLocationManager> userLocationManagerProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  public PatchForVersion31_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<UserLocationManager> userLocationManagerProvider,
      Provider<ActivityManager> activityManagerProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.userLocationManagerProvider = userLocationManagerProvider;
    this.activityManagerProvider = activityManagerProvider;
  }

  @Override
  public PatchForVersion31 get() {
    // Resolves every provider afresh on each call. Each call therefore returns a new patch, whose
    // collaborators are as shared as the providers make them.
    return new PatchForVersion31(sharedPreferencesProvider.get(), metricsReporterProvider.get(), userLocationManagerProvider.get(), activityManagerProvider.get());
  }

  /**
   * Only wraps the providers; none of them is called until get.
   */
  public static Factory<PatchForVersion31> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<UserLocationManager> userLocationManagerProvider,
      Provider<ActivityManager> activityManagerProvider) {
    return new PatchForVersion31_Factory(sharedPreferencesProvider, metricsReporterProvider, userLocationManagerProvider, activityManagerProvider);
  }
}
