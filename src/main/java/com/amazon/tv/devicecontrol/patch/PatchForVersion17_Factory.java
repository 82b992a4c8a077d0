/*
 * Dagger factory that builds a PatchForVersion17 from seven providers. Each get() call asks every
 * provider once and returns a new patch.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.useraccount.UserLocationManager;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatchForVersion17_Factory implements Factory<PatchForVersion17> {
  /**
   * The seven provider fields follow the patch constructor's parameter order, which get() relies
   * on when passing them positionally.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<UserLocationManager> userLocationManagerProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  /**
   * The scheduler is not used by PatchForVersion17 itself; it is forwarded to the
   * BaseUserDataSyncPatch constructor.
   */
  private final Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider;

  public PatchForVersion17_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<UserLocationManager> userLocationManagerProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.userLocationManagerProvider = userLocationManagerProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.userDataSyncJobSchedulerProvider = userDataSyncJobSchedulerProvider;
  }

  @Override
  public PatchForVersion17 get() {
    // Resolves the providers in order: preferences, metrics reporter, activity manager, device
    // manager, location manager, device info, sync scheduler. Several share no type, so a wrong
    // order fails to compile, but nothing is cached between calls.
    return new PatchForVersion17(sharedPreferencesProvider.get(), metricsReporterProvider.get(), activityManagerProvider.get(), deviceManagerProvider.get(), userLocationManagerProvider.get(), deviceInfoProvider.get(), userDataSyncJobSchedulerProvider.get());
  }

  /**
   * Only wraps the seven providers; none of them is invoked until get() runs.
   */
  public static Factory<PatchForVersion17> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<UserLocationManager> userLocationManagerProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider) {
    return new PatchForVersion17_Factory(sharedPreferencesProvider, metricsReporterProvider, activityManagerProvider, deviceManagerProvider, userLocationManagerProvider, deviceInfoProvider, userDataSyncJobSchedulerProvider);
  }
}
