/*
 * Builds PatchForVersion21 instances for Dagger: each get() call pulls the four dependencies from
 * their providers at that moment and passes them to the package-private constructor. create()
 * wraps a set of providers, and newPatchForVersion21 builds an instance from values the caller
 * already holds.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatchForVersion21_Factory implements Factory<PatchForVersion21> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  public PatchForVersion21_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.fireTvDeviceInfoProvider = fireTvDeviceInfoProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public PatchForVersion21 get() {
    // The argument order must match the constructor: shared preferences, device info, activity
    // manager, then metrics reporter. A new patch is built on every call rather than cached.
    return new PatchForVersion21(sharedPreferencesProvider.get(), fireTvDeviceInfoProvider.get(), activityManagerProvider.get(), metricsReporterProvider.get());
  }

  /**
   * Static entry point that only stores the providers; no dependency is requested until get()
   * runs.
   */
  public static Factory<PatchForVersion21> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    return new PatchForVersion21_Factory(sharedPreferencesProvider, fireTvDeviceInfoProvider, activityManagerProvider, metricsReporterProvider);
  }

  /**
   * Skips the providers entirely for callers that already hold all four dependencies.
   */
  public static PatchForVersion21 newPatchForVersion21(SharedPreferences sharedPreferences,
      FireTvDeviceInfo fireTvDeviceInfo, ActivityManager activityManager,
      IMetricsReporter metricsReporter) {
    return new PatchForVersion21(sharedPreferences, fireTvDeviceInfo, activityManager, metricsReporter);
  }
}
