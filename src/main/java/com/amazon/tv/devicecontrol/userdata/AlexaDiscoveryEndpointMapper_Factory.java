/*
 * Supplies AlexaDiscoveryEndpointMapper instances through Dagger's Factory interface. It holds one
 * javax.inject.Provider per constructor argument, and each get call asks every provider for a
 * value before building a new mapper. Whether the mapper's dependencies are shared between
 * instances depends on how those providers are scoped. The static create method is a shortcut for
 * the constructor.
 */
package com.amazon.tv.devicecontrol.userdata;

import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.networking.authentication.AuthenticationProvider;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.resources.DeviceControlResources;
import com.amazon.tv.devicecontrol.useraccount.UserLocationApi;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.amazon.tv.devicecontrol.weblab.WeblabClient;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get returns a new mapper; this class does no caching.
 */
public final class AlexaDiscoveryEndpointMapper_Factory implements Factory<AlexaDiscoveryEndpointMapper> {
  /**
   * Providers are stored as they are, and nothing is resolved until get is called.
   */
  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  /**
   * Despite its name, this field holds a Provider of AuthenticationProvider, like the other
   * fields, not the instance itself.
   */
  private final Provider<AuthenticationProvider> authenticationProvider;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  private final Provider<UserLocationApi> userLocationApiProvider;

  private final Provider<FireTvDeviceInfo> deviceInfoProvider;

  private final Provider<DeviceControlResources> resourcesProvider;

  private final Provider<WeblabClient> weblabClientProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  /**
   * No null checks are made. A null provider only fails, with a NullPointerException, when get
   * calls it.
   */
  public AlexaDiscoveryEndpointMapper_Factory(
      Provider<DeviceManager> deviceManagerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<AuthenticationProvider> authenticationProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<UserLocationApi> userLocationApiProvider,
      Provider<FireTvDeviceInfo> deviceInfoProvider,
      Provider<DeviceControlResources> resourcesProvider,
      Provider<WeblabClient> weblabClientProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    this.deviceManagerProvider = deviceManagerProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.authenticationProvider = authenticationProvider;
    this.preferencesStorageProvider = preferencesStorageProvider;
    this.userLocationApiProvider = userLocationApiProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.resourcesProvider = resourcesProvider;
    this.weblabClientProvider = weblabClientProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public AlexaDiscoveryEndpointMapper get() {
    // Arguments follow the mapper constructor's order. All nine types differ, so a wrong order
    // would not compile.
    return new AlexaDiscoveryEndpointMapper(deviceManagerProvider.get(), activityManagerProvider.get(), authenticationProvider.get(), preferencesStorageProvider.get(), userLocationApiProvider.get(), deviceInfoProvider.get(), resourcesProvider.get(), weblabClientProvider.get(), metricsReporterProvider.get());
  }

  /**
   * Returns the result under the Factory interface type, so callers depend only on get.
   */
  public static Factory<AlexaDiscoveryEndpointMapper> create(
      Provider<DeviceManager> deviceManagerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<AuthenticationProvider> authenticationProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<UserLocationApi> userLocationApiProvider,
      Provider<FireTvDeviceInfo> deviceInfoProvider,
      Provider<DeviceControlResources> resourcesProvider,
      Provider<WeblabClient> weblabClientProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    return new AlexaDiscoveryEndpointMapper_Factory(deviceManagerProvider, activityManagerProvider, authenticationProvider, preferencesStorageProvider, userLocationApiProvider, deviceInfoProvider, resourcesProvider, weblabClientProvider, metricsReporterProvider);
  }
}
