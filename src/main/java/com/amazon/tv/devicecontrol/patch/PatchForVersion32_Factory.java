/*
 * Builds PatchForVersion32 objects for Dagger from eight providers. The static create method only
 * stores them. Each get call resolves seven providers at once. It wraps the eighth, for
 * CreateAndSyncActivitiesWork, in a Lazy through DoubleCheck.lazy. All eight go to the constructor
 * in its parameter order. Every get call therefore produces a new patch with its own new Lazy.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.dcworkmanager.CreateAndSyncActivitiesWork;
import com.amazon.tv.devicecontrol.dcworkmanager.DcWorkManager;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.useraccount.UserLocationManager;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatchForVersion32_Factory implements Factory<PatchForVersion32> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<UserLocationManager> userLocationManagerProvider;

  private final Provider<DcWorkManager> workManagerProvider;

  private final Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider;

  /**
   * Despite the Lazy in its name, this field is a plain Provider. The Lazy wrapper is created only
   * inside get, one per patch.
   */
  private final Provider<CreateAndSyncActivitiesWork> createAndSyncActivitiesWorkLazyProvider;

  public PatchForVersion32_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<UserLocationManager> userLocationManagerProvider,
      Provider<DcWorkManager> workManagerProvider,
      Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider,
      Provider<CreateAndSyncActivitiesWork> createAndSyncActivitiesWorkLazyProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.userLocationManagerProvider = userLocationManagerProvider;
    this.workManagerProvider = workManagerProvider;
    this.fireTvDeviceInfoProvider = fireTvDeviceInfoProvider;
    this.createAndSyncActivitiesWorkLazyProvider = createAndSyncActivitiesWorkLazyProvider;
  }

  @Override
  public PatchForVersion32 get() {
    // DoubleCheck.lazy does not call the provider until the patch first calls get on the Lazy.
    // After that it returns the same instance on later calls to that Lazy. So if the patch never
    // reaches executeWork, CreateAndSyncActivitiesWork is never built. The other seven providers
    // are resolved here, when the patch itself is built.
    return new PatchForVersion32(sharedPreferencesProvider.get(), metricsReporterProvider.get(), activityManagerProvider.get(), deviceManagerProvider.get(), userLocationManagerProvider.get(), workManagerProvider.get(), fireTvDeviceInfoProvider.get(), DoubleCheck.lazy(createAndSyncActivitiesWorkLazyProvider));
  }

  /**
   * Stores the eight providers unchanged. Construction and all provider calls wait until get.
   */
  public static Factory<PatchForVersion32> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<UserLocationManager> userLocationManagerProvider,
      Provider<DcWorkManager> workManagerProvider,
      Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider,
      Provider<CreateAndSyncActivitiesWork> createAndSyncActivitiesWorkLazyProvider) {
    return new PatchForVersion32_Factory(sharedPreferencesProvider, metricsReporterProvider, activityManagerProvider, deviceManagerProvider, userLocationManagerProvider, workManagerProvider, fireTvDeviceInfoProvider, createAndSyncActivitiesWorkLazyProvider);
  }
}
