/*
 * Dagger factory for PatchForVersion13 that holds providers for preferences, the remote status
 * tracker, Fire TV device info, the device manager and the metrics reporter. get resolves all five
 * on every call and constructs a new patch, so the providers' scoping decides whether patches
 * share these objects. create stores providers without resolving them, and newPatchForVersion13
 * builds a patch directly from values already in hand.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.remoteblaster.remotestatus.RemoteStatusTracker;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatchForVersion13_Factory implements Factory<PatchForVersion13> {
  /**
   * The provider fields are read only in get, one value each per patch built.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<RemoteStatusTracker> remoteStatusTrackerProvider;

  private final Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  public PatchForVersion13_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RemoteStatusTracker> remoteStatusTrackerProvider,
      Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.remoteStatusTrackerProvider = remoteStatusTrackerProvider;
    this.fireTvDeviceInfoProvider = fireTvDeviceInfoProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public PatchForVersion13 get() {
    // Argument order must match the PatchForVersion13 constructor. The five types are all
    // different, so a swap would fail to compile.
    return new PatchForVersion13(
        sharedPreferencesProvider.get(),
        remoteStatusTrackerProvider.get(),
        fireTvDeviceInfoProvider.get(),
        deviceManagerProvider.get(),
        metricsReporterProvider.get());
  }

  public static Factory<PatchForVersion13> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RemoteStatusTracker> remoteStatusTrackerProvider,
      Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    // No provider is called here; resolution waits until get.
    return new PatchForVersion13_Factory(
        sharedPreferencesProvider,
        remoteStatusTrackerProvider,
        fireTvDeviceInfoProvider,
        deviceManagerProvider,
        metricsReporterProvider);
  }

  /** Creates an instance from already resolved dependencies. */
  public static PatchForVersion13 newPatchForVersion13(
      SharedPreferences sharedPreferences,
      RemoteStatusTracker remoteStatusTracker,
      FireTvDeviceInfo fireTvDeviceInfo,
      DeviceManager deviceManager,
      IMetricsReporter metricsReporter) {
    // Allowed because the constructor is package-private and this factory shares the package.
    return new PatchForVersion13(
        sharedPreferences,
        remoteStatusTracker,
        fireTvDeviceInfo,
        deviceManager,
        metricsReporter);
  }
}
