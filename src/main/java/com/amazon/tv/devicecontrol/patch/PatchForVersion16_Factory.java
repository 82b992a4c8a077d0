/*
 * Dagger factory that builds a PatchForVersion16 from four providers. Each get() call asks every
 * provider once and constructs a fresh patch.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.useraccount.UserLocationApi;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatchForVersion16_Factory implements Factory<PatchForVersion16> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<UserLocationApi> userLocationApiProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  public PatchForVersion16_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<UserLocationApi> userLocationApiProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.userLocationApiProvider = userLocationApiProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public PatchForVersion16 get() {
    // Provider values are passed in constructor order: preferences, activity manager, location
    // API, metrics reporter. That differs from PatchForVersion15's argument order, so the order
    // must track the constructor if either one changes.
    return new PatchForVersion16(sharedPreferencesProvider.get(), activityManagerProvider.get(), userLocationApiProvider.get(), metricsReporterProvider.get());
  }

  /**
   * Only wraps the providers; none is called until get().
   */
  public static Factory<PatchForVersion16> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<UserLocationApi> userLocationApiProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    return new PatchForVersion16_Factory(sharedPreferencesProvider, activityManagerProvider, userLocationApiProvider, metricsReporterProvider);
  }
}
