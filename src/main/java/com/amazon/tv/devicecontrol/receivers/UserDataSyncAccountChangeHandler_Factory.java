/*
 * Supplies Dagger with UserDataSyncAccountChangeHandler instances. The constructor stores four
 * providers. get() resolves each one and passes the values, in the handler's parameter order, to a
 * new handler on every call. The static create() exposes the factory through the Factory
 * interface.
 */
package com.amazon.tv.devicecontrol.receivers;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.persitence.DataStoreRepository;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDataSyncAccountChangeHandler_Factory implements Factory<UserDataSyncAccountChangeHandler> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  private final Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider;

  /**
   * Nothing is resolved at construction. The DataStoreRepository provider is declared with the raw
   * type, matching the handler constructor's raw parameter.
   */
  public UserDataSyncAccountChangeHandler_Factory(Provider<SharedPreferences> sharedPreferencesProvider, Provider<IMetricsReporter> metricsReporterProvider, Provider<DataStoreRepository> dataStoreRepositoryProvider, Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
    this.userDataSyncJobSchedulerProvider = userDataSyncJobSchedulerProvider;
  }

  @Override
  public UserDataSyncAccountChangeHandler get() {
    // The order must be preferences, metrics reporter, repository, then scheduler, matching the
    // handler constructor. Each call yields a separate handler.
    return new UserDataSyncAccountChangeHandler(sharedPreferencesProvider.get(), metricsReporterProvider.get(), dataStoreRepositoryProvider.get(), userDataSyncJobSchedulerProvider.get());
  }

  /**
   * Static entry point the object graph uses to obtain this factory without naming the concrete
   * class.
   */
  public static Factory<UserDataSyncAccountChangeHandler> create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<IMetricsReporter> metricsReporterProvider, Provider<DataStoreRepository> dataStoreRepositoryProvider, Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider) {
    return new UserDataSyncAccountChangeHandler_Factory(sharedPreferencesProvider, metricsReporterProvider, dataStoreRepositoryProvider, userDataSyncJobSchedulerProvider);
  }
}
