/*
 * Dagger factory that builds PatchForVersion38 from five providers. Each get() call reads every
 * provider and passes the values to the public constructor. The order is preferences, metrics
 * reporter, sync scheduler, DeviceInfo, then UserLocationManager. The first three go on to
 * BaseUserDataSyncPatch, and the last two feed the patch's own sync condition. create only stores
 * the providers, and there is no static method for building the patch from values that are already
 * resolved.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.useraccount.UserLocationManager;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatchForVersion38_Factory implements Factory<PatchForVersion38> {
  /**
   * This provider supplies the patches preferences store that the constructor forwards to the
   * superclass.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<UserLocationManager> userLocationManagerProvider;

  public PatchForVersion38_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<UserLocationManager> userLocationManagerProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.userDataSyncJobSchedulerProvider = userDataSyncJobSchedulerProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.userLocationManagerProvider = userLocationManagerProvider;
  }

  @Override
  public PatchForVersion38 get() {
    // Each call creates a new patch. The argument order must match the constructor, with the three
    // superclass values first, then DeviceInfo and UserLocationManager.
    return new PatchForVersion38(
        sharedPreferencesProvider.get(),
        metricsReporterProvider.get(),
        userDataSyncJobSchedulerProvider.get(),
        deviceInfoProvider.get(),
        userLocationManagerProvider.get());
  }

  /**
   * The providers are wrapped as given. None is read until get() runs.
   */
  public static Factory<PatchForVersion38> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<UserLocationManager> userLocationManagerProvider) {
    return new PatchForVersion38_Factory(
        sharedPreferencesProvider,
        metricsReporterProvider,
        userDataSyncJobSchedulerProvider,
        deviceInfoProvider,
        userLocationManagerProvider);
  }
}
