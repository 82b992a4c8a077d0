/*
 * Builds PatchForVersion20 objects through Dagger's Factory interface. The constructor keeps one
 * Provider for each of the six dependencies. Each get() call asks every provider for a value and
 * passes the results to the PatchForVersion20 constructor in its parameter order: shared
 * preferences, metrics reporter, user location manager, activity manager, device manager, then the
 * user-data sync scheduler. create() is a static shortcut that wraps the same six providers in a
 * new factory.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.useraccount.UserLocationManager;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The fields hold only providers, not resolved objects, so building the factory does not create
 * any of the patch's dependencies.
 */
public final class PatchForVersion20_Factory implements Factory<PatchForVersion20> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<UserLocationManager> userLocationManagerProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider;

  public PatchForVersion20_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<UserLocationManager> userLocationManagerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.userLocationManagerProvider = userLocationManagerProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.userDataSyncJobSchedulerProvider = userDataSyncJobSchedulerProvider;
  }

  @Override
  public PatchForVersion20 get() {
    // The providers are called on every get(), so a dependency is requested only when a patch is
    // needed, and each call returns a separate PatchForVersion20.
    return new PatchForVersion20(
        sharedPreferencesProvider.get(),
        metricsReporterProvider.get(),
        userLocationManagerProvider.get(),
        activityManagerProvider.get(),
        deviceManagerProvider.get(),
        userDataSyncJobSchedulerProvider.get());
  }

  public static Factory<PatchForVersion20> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<UserLocationManager> userLocationManagerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider) {
    // Each of the six providers has a different generic type, so passing them in the wrong order
    // fails to compile rather than wiring the wrong dependency.
    return new PatchForVersion20_Factory(sharedPreferencesProvider, metricsReporterProvider, userLocationManagerProvider, activityManagerProvider, deviceManagerProvider, userDataSyncJobSchedulerProvider);
  }
}
