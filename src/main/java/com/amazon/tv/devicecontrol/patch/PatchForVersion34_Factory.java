/*
 * Builds PatchForVersion34 objects for Dagger. The static create method stores five providers.
 * Each get call resolves the providers for shared preferences, metrics reporter,
 * UserDataSyncJobScheduler, DeviceManager and DataStoreRepository. It passes them in that order to
 * a new PatchForVersion34.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.persitence.DataStoreRepository;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatchForVersion34_Factory implements Factory<PatchForVersion34> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  public PatchForVersion34_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.userDataSyncJobSchedulerProvider = userDataSyncJobSchedulerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
  }

  @Override
  public PatchForVersion34 get() {
    // All five providers are resolved on every call. Each call returns a new patch, and its
    // DeviceManager and DataStoreRepository are shared only if their providers are scoped that
    // way.
    return new PatchForVersion34(sharedPreferencesProvider.get(), metricsReporterProvider.get(), userDataSyncJobSchedulerProvider.get(), deviceManagerProvider.get(), dataStoreRepositoryProvider.get());
  }

  /**
   * Only wraps the providers in a new factory; no dependency is resolved until get.
   */
  public static Factory<PatchForVersion34> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    return new PatchForVersion34_Factory(sharedPreferencesProvider, metricsReporterProvider, userDataSyncJobSchedulerProvider, deviceManagerProvider, dataStoreRepositoryProvider);
  }
}
