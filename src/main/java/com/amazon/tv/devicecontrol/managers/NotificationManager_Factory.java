/*
 * Builds NotificationManager objects for dagger from five javax.inject Providers, one per
 * constructor argument. get() asks each Provider for a value and passes the results in constructor
 * order. Each call yields a new manager with its own empty cooldown history and no Home callback.
 * create() is a static way to build the factory and does nothing beyond calling the constructor.
 */
package com.amazon.tv.devicecontrol.managers;

import com.amazon.tv.devicecontrol.notifications.NotificationFactory;
import com.amazon.tv.devicecontrol.notifications.NotificationPresenter;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationManager_Factory implements Factory<NotificationManager> {
  private final Provider<NotificationPresenter> notificationPresenterProvider;

  private final Provider<NotificationFactory> notificationFactoryProvider;

  /**
   * Supplies the HomeButtonPressCallbackManager used for showing notifications on the next Home
   * press.
   */
  private final Provider<HomeButtonPressCallbackManager> homeButtonPressCallbackManagerProvider;

  private final Provider<PreferencesStorage> preferencesProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  public NotificationManager_Factory(
      Provider<NotificationPresenter> notificationPresenterProvider,
      Provider<NotificationFactory> notificationFactoryProvider,
      Provider<HomeButtonPressCallbackManager> homeButtonPressCallbackManagerProvider,
      Provider<PreferencesStorage> preferencesProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    this.notificationPresenterProvider = notificationPresenterProvider;
    this.notificationFactoryProvider = notificationFactoryProvider;
    this.homeButtonPressCallbackManagerProvider = homeButtonPressCallbackManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public NotificationManager get() {
    // Argument order must match the NotificationManager constructor: presenter, factory, Home
    // button manager, preferences, metrics reporter.
    return new NotificationManager(
        notificationPresenterProvider.get(),
        notificationFactoryProvider.get(),
        homeButtonPressCallbackManagerProvider.get(),
        preferencesProvider.get(),
        metricsReporterProvider.get());
  }

  /**
   * Same providers and order as the constructor; nothing is resolved until get() is called.
   */
  public static Factory<NotificationManager> create(
      Provider<NotificationPresenter> notificationPresenterProvider,
      Provider<NotificationFactory> notificationFactoryProvider,
      Provider<HomeButtonPressCallbackManager> homeButtonPressCallbackManagerProvider,
      Provider<PreferencesStorage> preferencesProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    return new NotificationManager_Factory(
        notificationPresenterProvider,
        notificationFactoryProvider,
        homeButtonPressCallbackManagerProvider,
        preferencesProvider,
        metricsReporterProvider);
  }
}
