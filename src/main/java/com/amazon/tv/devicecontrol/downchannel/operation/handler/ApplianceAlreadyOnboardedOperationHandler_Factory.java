/*
 * Supplies ApplianceAlreadyOnboardedOperationHandler instances by resolving an ActivityManager and
 * a metrics reporter from the providers it keeps. Nothing is resolved when the factory is built;
 * each get call fetches both dependencies and constructs a new handler.
 */
package com.amazon.tv.devicecontrol.downchannel.operation.handler;

import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplianceAlreadyOnboardedOperationHandler_Factory implements Factory<ApplianceAlreadyOnboardedOperationHandler> {
  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  public ApplianceAlreadyOnboardedOperationHandler_Factory(
      Provider<ActivityManager> activityManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    this.activityManagerProvider = activityManagerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public ApplianceAlreadyOnboardedOperationHandler get() {
    // The activity manager provider is read before the metrics reporter, matching the handler's
    // constructor order.
    return new ApplianceAlreadyOnboardedOperationHandler(activityManagerProvider.get(), metricsReporterProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static Factory<ApplianceAlreadyOnboardedOperationHandler> create(
      Provider<ActivityManager> activityManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    return new ApplianceAlreadyOnboardedOperationHandler_Factory(activityManagerProvider, metricsReporterProvider);
  }
}
