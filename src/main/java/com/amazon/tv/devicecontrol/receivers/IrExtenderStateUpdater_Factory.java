/*
 * Dagger factory that builds an IrExtenderStateUpdater from four providers: metrics reporter,
 * preferences storage, executor service and user data sync job scheduler. The providers are kept
 * from construction, and every get call builds a fresh updater, so any sharing of instances comes
 * from the providers, not from this class.
 */
package com.amazon.tv.devicecontrol.receivers;

import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class IrExtenderStateUpdater_Factory
    implements Factory<IrExtenderStateUpdater> {
  private final Provider<IMetricsReporter> metricsProvider;

  private final Provider<PreferencesStorage> repositoryProvider;

  private final Provider<ExecutorService> userDataSyncExecutorProvider;

  private final Provider<UserDataSyncJobScheduler>
      userDataSyncJobSchedulerProvider;

  public IrExtenderStateUpdater_Factory(
      Provider<IMetricsReporter> metricsProvider,
      Provider<PreferencesStorage> repositoryProvider,
      Provider<ExecutorService> userDataSyncExecutorProvider,
      Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider) {
    this.metricsProvider = metricsProvider;
    this.repositoryProvider = repositoryProvider;
    this.userDataSyncExecutorProvider = userDataSyncExecutorProvider;
    this.userDataSyncJobSchedulerProvider = userDataSyncJobSchedulerProvider;
  }

  @Override
  public IrExtenderStateUpdater get() {
    // Each provider is queried on every call, in the order the IrExtenderStateUpdater constructor
    // expects: metrics, storage, executor, scheduler.
    return new IrExtenderStateUpdater(metricsProvider.get(), repositoryProvider.get(), userDataSyncExecutorProvider.get(), userDataSyncJobSchedulerProvider.get());
  }

  public static Factory<IrExtenderStateUpdater> create(
      Provider<IMetricsReporter> metricsProvider,
      Provider<PreferencesStorage> repositoryProvider,
      Provider<ExecutorService> userDataSyncExecutorProvider,
      Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider) {
    // Static entry point that wraps the four providers in a new factory without resolving any of
    // them yet.
    return new IrExtenderStateUpdater_Factory(metricsProvider, repositoryProvider, userDataSyncExecutorProvider, userDataSyncJobSchedulerProvider);
  }
}
