/*
 * Dagger factory for FtveInputActivitiesCreator. The constructor and the static create method only
 * keep the three providers. Each get call resolves all three at that moment and returns a new
 * creator, so calls share no instance unless the injecting component scopes it.
 */
package com.amazon.tv.devicecontrol.dcworkmanager;

import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.FtveInputManager;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FtveInputActivitiesCreator_Factory implements Factory<FtveInputActivitiesCreator> {
  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<FtveInputManager> ftveInputManagerProvider;

  public FtveInputActivitiesCreator_Factory(Provider<IMetricsReporter> metricsReporterProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<FtveInputManager> ftveInputManagerProvider) {
    this.metricsReporterProvider = metricsReporterProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.ftveInputManagerProvider = ftveInputManagerProvider;
  }

  /**
   * Provider order must match the creator's constructor: metrics reporter, then activity manager,
   * then input manager.
   */
  @Override
  public FtveInputActivitiesCreator get() {
    return new FtveInputActivitiesCreator(metricsReporterProvider.get(), activityManagerProvider.get(), ftveInputManagerProvider.get());
  }

  /**
   * Does the same as the constructor and resolves no provider.
   */
  public static Factory<FtveInputActivitiesCreator> create(Provider<IMetricsReporter> metricsReporterProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<FtveInputManager> ftveInputManagerProvider) {
    return new FtveInputActivitiesCreator_Factory(metricsReporterProvider, activityManagerProvider, ftveInputManagerProvider);
  }
}
