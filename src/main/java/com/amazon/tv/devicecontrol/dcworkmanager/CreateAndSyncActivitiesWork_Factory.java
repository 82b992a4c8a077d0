/*
 * Dagger factory that builds a CreateAndSyncActivitiesWork from four providers, one for each
 * constructor argument. Each get() call pulls fresh values from every provider and constructs a
 * new work object. Whether those arguments are shared instances depends on the providers
 * themselves. create is a static shortcut that wraps the same providers in a new factory.
 */
package com.amazon.tv.devicecontrol.dcworkmanager;

import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.useraccount.UserLocationManager;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateAndSyncActivitiesWork_Factory implements Factory<CreateAndSyncActivitiesWork> {
  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<UserLocationManager> userLocationManagerProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  public CreateAndSyncActivitiesWork_Factory(Provider<ActivityManager> activityManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<UserLocationManager> userLocationManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    this.activityManagerProvider = activityManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.userLocationManagerProvider = userLocationManagerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public CreateAndSyncActivitiesWork get() {
    // Arguments are passed in the constructor's order: activity manager, device manager, user
    // location manager, then metrics reporter.
    return new CreateAndSyncActivitiesWork(activityManagerProvider.get(), deviceManagerProvider.get(), userLocationManagerProvider.get(), metricsReporterProvider.get());
  }

  public static Factory<CreateAndSyncActivitiesWork> create(
      Provider<ActivityManager> activityManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<UserLocationManager> userLocationManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    // Each call returns a new factory. Nothing is cached between calls.
    return new CreateAndSyncActivitiesWork_Factory(activityManagerProvider, deviceManagerProvider, userLocationManagerProvider, metricsReporterProvider);
  }
}
