/*
 * Builds XboxNotifyOperationHandler instances through constructor injection, pulling a metrics
 * reporter, a notification manager, shared preferences and an operation serializer from four
 * providers. The providers are stored once and read only when get is called, so each call resolves
 * its dependencies at that moment.
 */
package com.amazon.tv.devicecontrol.downchannel.operation.handler;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.OperationSerializer;
import com.amazon.tv.devicecontrol.managers.NotificationManager;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XboxNotifyOperationHandler_Factory implements Factory<XboxNotifyOperationHandler> {
  /**
   * Providers are held instead of values so that resolution waits until each get call; whether a
   * provider hands back a shared or a fresh object is up to that provider.
   */
  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<OperationSerializer> operationSerializerProvider;

  public XboxNotifyOperationHandler_Factory(
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<OperationSerializer> operationSerializerProvider) {
    this.metricsReporterProvider = metricsReporterProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.operationSerializerProvider = operationSerializerProvider;
  }

  @Override
  public XboxNotifyOperationHandler get() {
    // Argument order must match the handler constructor: metrics reporter, notification manager,
    // shared preferences, serializer.
    return new XboxNotifyOperationHandler(
        metricsReporterProvider.get(),
        notificationManagerProvider.get(),
        sharedPreferencesProvider.get(),
        operationSerializerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, returned as the Factory interface.
   */
  public static Factory<XboxNotifyOperationHandler> create(
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<OperationSerializer> operationSerializerProvider) {
    return new XboxNotifyOperationHandler_Factory(metricsReporterProvider, notificationManagerProvider, sharedPreferencesProvider, operationSerializerProvider);
  }
}
