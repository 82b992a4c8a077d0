/*
 * Creates PatchForVersion23 instances for Dagger from seven providers. get() asks each provider
 * for its value and calls the public constructor, giving a new patch on each call, while create()
 * only stores the providers without requesting anything.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.dcworkmanager.DcWorkManager;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.useraccount.UserLocationManager;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatchForVersion23_Factory implements Factory<PatchForVersion23> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<UserLocationManager> userLocationManagerProvider;

  private final Provider<DcWorkManager> workManagerProvider;

  private final Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider;

  /**
   * Parameters follow the constructor's order: shared preferences, metrics reporter, activity
   * manager, device manager, user location manager, work manager, then device info.
   */
  public PatchForVersion23_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<UserLocationManager> userLocationManagerProvider,
      Provider<DcWorkManager> workManagerProvider,
      Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.userLocationManagerProvider = userLocationManagerProvider;
    this.workManagerProvider = workManagerProvider;
    this.fireTvDeviceInfoProvider = fireTvDeviceInfoProvider;
  }

  @Override
  public PatchForVersion23 get() {
    // All seven providers are read on each call, so every dependency must be obtainable before the
    // patch object exists; an exception from any provider propagates out of get().
    return new PatchForVersion23(sharedPreferencesProvider.get(), metricsReporterProvider.get(), activityManagerProvider.get(), deviceManagerProvider.get(), userLocationManagerProvider.get(), workManagerProvider.get(), fireTvDeviceInfoProvider.get());
  }

  /**
   * Static entry point that wraps the providers; the patch itself is not built until get() is
   * called.
   */
  public static Factory<PatchForVersion23> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<UserLocationManager> userLocationManagerProvider,
      Provider<DcWorkManager> workManagerProvider,
      Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider) {
    return new PatchForVersion23_Factory(sharedPreferencesProvider, metricsReporterProvider, activityManagerProvider, deviceManagerProvider, userLocationManagerProvider, workManagerProvider, fireTvDeviceInfoProvider);
  }
}
