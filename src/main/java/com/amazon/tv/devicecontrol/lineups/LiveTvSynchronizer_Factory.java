/*
 * Builds LiveTvSynchronizer objects for a Dagger graph. The eight Provider handles passed to the
 * constructor or to create are stored unchanged. Each get() call then pulls one value from every
 * provider and hands them, in a fixed order, to a new LiveTvSynchronizer. The factory keeps no
 * state beyond those providers, so whether two synchronizers share a collaborator depends entirely
 * on how each provider behaves.
 */
package com.amazon.tv.devicecontrol.lineups;

import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.networking.authentication.AuthenticationProvider;
import com.amazon.tv.devicecontrol.networking.services.ProviderServiceContract;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.resources.DeviceControlResources;
import com.amazon.tv.devicecontrol.userdata.UserDataInstantSyncScheduler;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The provider fields are final and set once. Nothing here checks them for null, so a null
 * provider only fails when get() calls it.
 */
public final class LiveTvSynchronizer_Factory implements Factory<LiveTvSynchronizer> {
  private final Provider<PreferencesStorage> preferencesStorageProvider;

  private final Provider<AuthenticationProvider> authenticationProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<ProviderServiceContract> providerServiceProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<DeviceControlResources> deviceControlResourcesProvider;

  private final Provider<UserDataInstantSyncScheduler> userDataInstantSyncSchedulerProvider;

  /**
   * Parameters line up one to one with the LiveTvSynchronizer constructor arguments. The types are
   * all distinct, so a mismatched wiring shows up as a compile error rather than a wrong object.
   */
  public LiveTvSynchronizer_Factory(Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<AuthenticationProvider> authenticationProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<ProviderServiceContract> providerServiceProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<DeviceControlResources> deviceControlResourcesProvider,
      Provider<UserDataInstantSyncScheduler> userDataInstantSyncSchedulerProvider) {
    this.preferencesStorageProvider = preferencesStorageProvider;
    this.authenticationProvider = authenticationProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.providerServiceProvider = providerServiceProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.deviceControlResourcesProvider = deviceControlResourcesProvider;
    this.userDataInstantSyncSchedulerProvider = userDataInstantSyncSchedulerProvider;
  }

  @Override
  public LiveTvSynchronizer get() {
    // Each call constructs a new LiveTvSynchronizer. The providers are queried left to right in
    // constructor order, once per call, so any side effects of a provider's get() follow that
    // order.
    return new LiveTvSynchronizer(preferencesStorageProvider.get(), authenticationProvider.get(), activityManagerProvider.get(), deviceManagerProvider.get(), providerServiceProvider.get(), metricsReporterProvider.get(), deviceControlResourcesProvider.get(), userDataInstantSyncSchedulerProvider.get());
  }

  public static Factory<LiveTvSynchronizer> create(
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<AuthenticationProvider> authenticationProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<ProviderServiceContract> providerServiceProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<DeviceControlResources> deviceControlResourcesProvider,
      Provider<UserDataInstantSyncScheduler> userDataInstantSyncSchedulerProvider) {
    // Returns a new factory on every call rather than a cached one, because each factory is tied
    // to its own set of providers.
    return new LiveTvSynchronizer_Factory(preferencesStorageProvider, authenticationProvider, activityManagerProvider, deviceManagerProvider, providerServiceProvider, metricsReporterProvider, deviceControlResourcesProvider, userDataInstantSyncSchedulerProvider);
  }
}
