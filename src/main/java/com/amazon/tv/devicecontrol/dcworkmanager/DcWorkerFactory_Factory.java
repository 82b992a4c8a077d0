/*
 * Dagger factory that builds a DcWorkerFactory from six providers. The constructor and the static
 * create method only store the providers, and nothing is resolved until get is called. Each get
 * call asks five of the providers for an instance at that moment and constructs a new
 * DcWorkerFactory, so a caller that wants one shared factory must cache it or rely on the
 * component's scoping.
 */
package com.amazon.tv.devicecontrol.dcworkmanager;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.useraccount.UserLocationManager;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DcWorkerFactory_Factory implements Factory<DcWorkerFactory> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider;

  private final Provider<UserLocationManager> userLocationManagerProvider;

  public DcWorkerFactory_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider,
      Provider<UserLocationManager> userLocationManagerProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.userDataSyncJobSchedulerProvider = userDataSyncJobSchedulerProvider;
    this.userLocationManagerProvider = userLocationManagerProvider;
  }

  /**
   * The user location provider is not called here. DoubleCheck.lazy wraps it so that the first
   * Lazy.get call resolves it and later calls reuse that value, which delays creating that
   * dependency until something calls get on the Lazy.
   */
  @Override
  public DcWorkerFactory get() {
    return new DcWorkerFactory(
        sharedPreferencesProvider.get(),
        metricsReporterProvider.get(),
        activityManagerProvider.get(),
        deviceManagerProvider.get(),
        userDataSyncJobSchedulerProvider.get(),
        DoubleCheck.lazy(userLocationManagerProvider));
  }

  /**
   * Static entry point with the same arguments as the constructor, returning the interface type;
   * it stores the providers and calls none of them.
   */
  public static Factory<DcWorkerFactory> create(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider,
      Provider<UserLocationManager> userLocationManagerProvider) {
    return new DcWorkerFactory_Factory(sharedPreferencesProvider, metricsReporterProvider, activityManagerProvider, deviceManagerProvider, userDataSyncJobSchedulerProvider, userLocationManagerProvider);
  }
}
