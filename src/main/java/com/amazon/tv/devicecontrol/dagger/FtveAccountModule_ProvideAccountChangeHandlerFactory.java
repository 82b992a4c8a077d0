/*
 * Builds an AccountChangeHandler from four dependencies, each resolved from its provider at get()
 * time: SharedPreferences, an IMetricsReporter, a DataStoreRepository and a
 * UserDataSyncJobScheduler. All four go to the static
 * FtveAccountModule.provideAccountChangeHandler. The module method is static, so the factory needs
 * no module instance, and both the constructor and create() take only providers.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.persitence.DataStoreRepository;
import com.amazon.tv.devicecontrol.receivers.AccountChangeHandler;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FtveAccountModule_ProvideAccountChangeHandlerFactory implements Factory<AccountChangeHandler> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  private final Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider;

  /**
   * Stores the providers without calling them, so no preferences, metrics, repository or scheduler
   * object is created at construction.
   */
  public FtveAccountModule_ProvideAccountChangeHandlerFactory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider,
      Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
    this.userDataSyncJobSchedulerProvider = userDataSyncJobSchedulerProvider;
  }

  @Override
  public AccountChangeHandler get() {
    // Arguments resolve left to right: preferences, metrics reporter, repository, then scheduler.
    // If an earlier provider throws, the later providers are not asked and no handler is built.
    AccountChangeHandler provided = FtveAccountModule.provideAccountChangeHandler(sharedPreferencesProvider.get(), metricsReporterProvider.get(), dataStoreRepositoryProvider.get(), userDataSyncJobSchedulerProvider.get());
    if (provided != null) {
    return provided;
     } else {
              // A null handler from the module method is reported as a NullPointerException
              // instead of being returned.
              throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
     }
  }

  /**
   * Static shortcut equivalent to the constructor. Each call yields a new, independent factory.
   */
  public static Factory<AccountChangeHandler> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider,
      Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider) {
    return new FtveAccountModule_ProvideAccountChangeHandlerFactory(sharedPreferencesProvider, metricsReporterProvider, dataStoreRepositoryProvider, userDataSyncJobSchedulerProvider);
  }
}
