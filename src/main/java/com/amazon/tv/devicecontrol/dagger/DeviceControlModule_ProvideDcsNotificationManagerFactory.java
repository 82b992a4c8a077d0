/*
 * Assembles the NotificationManager by resolving five providers and passing their objects to
 * DeviceControlModule.provideDcsNotificationManager. The providers are only stored at construction
 * and resolved inside get(), once each per call, so nothing is built until a NotificationManager
 * is requested. A null result from the module is rejected with a NullPointerException carrying the
 * non-@Nullable message.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.managers.HomeButtonPressCallbackManager;
import com.amazon.tv.devicecontrol.managers.NotificationManager;
import com.amazon.tv.devicecontrol.notifications.NotificationFactory;
import com.amazon.tv.devicecontrol.notifications.NotificationPresenter;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceControlModule_ProvideDcsNotificationManagerFactory implements Factory<NotificationManager> {
  private final DeviceControlModule module;

  private final Provider<NotificationPresenter> notificationPresenterProvider;

  private final Provider<NotificationFactory> notificationFactoryProvider;

  private final Provider<HomeButtonPressCallbackManager> homeButtonPressCallbackManagerProvider;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  /**
   * Each parameter has a distinct type, so wiring a provider into the wrong field or argument
   * position would fail to compile rather than silently swap dependencies.
   */
  public DeviceControlModule_ProvideDcsNotificationManagerFactory(DeviceControlModule module,
      Provider<NotificationPresenter> notificationPresenterProvider,
      Provider<NotificationFactory> notificationFactoryProvider,
      Provider<HomeButtonPressCallbackManager> homeButtonPressCallbackManagerProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    this.module = module;
    this.notificationPresenterProvider = notificationPresenterProvider;
    this.notificationFactoryProvider = notificationFactoryProvider;
    this.homeButtonPressCallbackManagerProvider = homeButtonPressCallbackManagerProvider;
    this.preferencesStorageProvider = preferencesStorageProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public NotificationManager get() {
    // The providers are resolved left to right: presenter, notification factory, callback manager,
    // storage, then metrics reporter. An exception from any of them propagates out of get() before
    // the module method is reached.
    return Preconditions.checkNotNull(
        module.provideDcsNotificationManager(notificationPresenterProvider.get(), notificationFactoryProvider.get(), homeButtonPressCallbackManagerProvider.get(), preferencesStorageProvider.get(), metricsReporterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static helper with the same argument order as the constructor; it performs no resolution
   * itself.
   */
  public static Factory<NotificationManager> create(DeviceControlModule module,
      Provider<NotificationPresenter> notificationPresenterProvider,
      Provider<NotificationFactory> notificationFactoryProvider,
      Provider<HomeButtonPressCallbackManager> homeButtonPressCallbackManagerProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    return new DeviceControlModule_ProvideDcsNotificationManagerFactory(module, notificationPresenterProvider, notificationFactoryProvider, homeButtonPressCallbackManagerProvider, preferencesStorageProvider, metricsReporterProvider);
  }
}
