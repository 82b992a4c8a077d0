/*
 * Supplies PfAutomaticShortcutOperationHandler instances through Dagger's Factory interface. It
 * stores one Provider for each constructor argument and, on every get(), builds a new handler from
 * the providers' current values. create only wraps the providers without invoking them.
 */
package com.amazon.tv.devicecontrol.downchannel.operation.handler;

import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.NotificationManager;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PfAutomaticShortcutOperationHandler_Factory implements Factory<PfAutomaticShortcutOperationHandler> {
  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  public PfAutomaticShortcutOperationHandler_Factory(Provider<ActivityManager> activityManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    this.activityManagerProvider = activityManagerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  /**
   * Arguments follow the constructor order: activity manager, metrics reporter, notification
   * manager. Each call invokes all three providers and returns a new handler.
   */
  @Override
  public PfAutomaticShortcutOperationHandler get() {
    return new PfAutomaticShortcutOperationHandler(activityManagerProvider.get(), metricsReporterProvider.get(), notificationManagerProvider.get());
  }

  public static Factory<PfAutomaticShortcutOperationHandler> create(
      Provider<ActivityManager> activityManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    return new PfAutomaticShortcutOperationHandler_Factory(activityManagerProvider, metricsReporterProvider, notificationManagerProvider);
  }
}
