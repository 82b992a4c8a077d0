/*
 * Assembles an IrExtenderStateUpdater from four dependencies: a metrics reporter, preferences
 * storage, an executor service and a user-data sync job scheduler. The providers are stored at
 * construction and only queried inside get(), so none of those objects is requested until the
 * updater is asked for. The module method is static, so no module instance is kept.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.receivers.IrExtenderStateUpdater;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class DeviceControlModule_ProvideIrExtenderStateUpdaterFactory implements Factory<IrExtenderStateUpdater> {
  private final Provider<IMetricsReporter> metricsProvider;

  private final Provider<PreferencesStorage> repositoryProvider;

  /**
   * Executor handed to the updater as its user-data sync executor. Which pool it is depends on the
   * binding that feeds this provider.
   */
  private final Provider<ExecutorService> userDataSyncExecutorProvider;

  private final Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider;

  public DeviceControlModule_ProvideIrExtenderStateUpdaterFactory(Provider<IMetricsReporter> metricsProvider, Provider<PreferencesStorage> repositoryProvider, Provider<ExecutorService> userDataSyncExecutorProvider, Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider) {
    this.metricsProvider = metricsProvider;
    this.repositoryProvider = repositoryProvider;
    this.userDataSyncExecutorProvider = userDataSyncExecutorProvider;
    this.userDataSyncJobSchedulerProvider = userDataSyncJobSchedulerProvider;
  }

  @Override
  public IrExtenderStateUpdater get() {
    // Providers are called in argument order on every get(), metrics first and scheduler last. A
    // null updater throws NullPointerException with the quoted message.
    return Preconditions.checkNotNull(DeviceControlModule.provideIrExtenderStateUpdater(metricsProvider.get(), repositoryProvider.get(), userDataSyncExecutorProvider.get(), userDataSyncJobSchedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the constructor but returns the Factory interface, so callers depend only on that type.
   */
  public static Factory<IrExtenderStateUpdater> create(Provider<IMetricsReporter> metricsProvider, Provider<PreferencesStorage> repositoryProvider, Provider<ExecutorService> userDataSyncExecutorProvider, Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider) {
    return new DeviceControlModule_ProvideIrExtenderStateUpdaterFactory(metricsProvider, repositoryProvider, userDataSyncExecutorProvider, userDataSyncJobSchedulerProvider);
  }
}
