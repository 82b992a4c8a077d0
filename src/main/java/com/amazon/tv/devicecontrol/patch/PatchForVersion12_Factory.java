/*
 * Dagger factory for PatchForVersion12 that holds one provider per constructor dependency. get
 * asks each of the five providers for a value on every call and builds a new patch from them, so
 * any sharing of dependencies depends on how the providers are scoped. create wraps a set of
 * providers in a factory without resolving them. newPatchForVersion12 skips the providers and
 * builds a patch from values the caller already has.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.remoteblaster.remotestatus.RemoteStatusTracker;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatchForVersion12_Factory implements Factory<PatchForVersion12> {
  /**
   * Each provider field is read only inside get, once per patch built.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<RemoteStatusTracker> remoteStatusTrackerProvider;

  private final Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider;

  private final Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  public PatchForVersion12_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RemoteStatusTracker> remoteStatusTrackerProvider,
      Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider,
      Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.remoteStatusTrackerProvider = remoteStatusTrackerProvider;
    this.fireTvDeviceFeaturesInfoProvider = fireTvDeviceFeaturesInfoProvider;
    this.fireTvDeviceInfoProvider = fireTvDeviceInfoProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public PatchForVersion12 get() {
    // Arguments follow the PatchForVersion12 constructor: preferences, tracker, feature info,
    // device info, then metrics reporter. Every argument has a different type, so the compiler
    // would reject a swap.
    return new PatchForVersion12(
        sharedPreferencesProvider.get(),
        remoteStatusTrackerProvider.get(),
        fireTvDeviceFeaturesInfoProvider.get(),
        fireTvDeviceInfoProvider.get(),
        metricsReporterProvider.get());
  }

  public static Factory<PatchForVersion12> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RemoteStatusTracker> remoteStatusTrackerProvider,
      Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider,
      Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    // Only stores the providers; no dependency is resolved until get runs.
    return new PatchForVersion12_Factory(
        sharedPreferencesProvider,
        remoteStatusTrackerProvider,
        fireTvDeviceFeaturesInfoProvider,
        fireTvDeviceInfoProvider,
        metricsReporterProvider);
  }

  /** Creates an instance from already resolved dependencies. */
  public static PatchForVersion12 newPatchForVersion12(
      SharedPreferences sharedPreferences,
      RemoteStatusTracker remoteStatusTracker,
      FireTvDeviceFeaturesInfo fireTvDeviceFeaturesInfo,
      FireTvDeviceInfo fireTvDeviceInfo,
      IMetricsReporter metricsReporter) {
    // Relies on the constructor being package-private and this factory sitting in the same
    // package.
    return new PatchForVersion12(
        sharedPreferences,
        remoteStatusTracker,
        fireTvDeviceFeaturesInfo,
        fireTvDeviceInfo,
        metricsReporter);
  }
}
