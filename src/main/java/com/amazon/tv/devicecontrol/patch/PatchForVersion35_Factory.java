/*
 * Builds PatchForVersion35 objects for Dagger. The static create method stores five providers.
 * Each get call resolves the providers for shared preferences, metrics reporter,
 * UserLocationManager, ActivityManager and FireTvDeviceFeaturesInfo. It passes them in that order
 * to a new PatchForVersion35.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.useraccount.UserLocationManager;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatchForVersion35_Factory implements Factory<PatchForVersion35> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<UserLocationManager> userLocationManagerProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider;

  public PatchForVersion35_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<UserLocationManager> userLocationManagerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.userLocationManagerProvider = userLocationManagerProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.fireTvDeviceFeaturesInfoProvider = fireTvDeviceFeaturesInfoProvider;
  }

  @Override
  public PatchForVersion35 get() {
    // Every provider is resolved again on each call, so each call returns a separate patch. Its
    // collaborators are shared only as far as their providers' scoping allows.
    return new PatchForVersion35(sharedPreferencesProvider.get(), metricsReporterProvider.get(), userLocationManagerProvider.get(), activityManagerProvider.get(), fireTvDeviceFeaturesInfoProvider.get());
  }

  /**
   * Stores the five providers and nothing more; none is called until get.
   */
  public static Factory<PatchForVersion35> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<UserLocationManager> userLocationManagerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider) {
    return new PatchForVersion35_Factory(sharedPreferencesProvider, metricsReporterProvider, userLocationManagerProvider, activityManagerProvider, fireTvDeviceFeaturesInfoProvider);
  }
}
