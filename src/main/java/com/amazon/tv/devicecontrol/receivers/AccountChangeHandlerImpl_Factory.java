/*
 * Dagger factory that builds a new AccountChangeHandlerImpl on every get call. It pulls the
 * scheduler and the metrics reporter from their providers at that moment, not when the factory
 * itself is built. create does the same job as the constructor but returns the result typed as
 * Factory.
 */
package com.amazon.tv.devicecontrol.receivers;

import com.amazon.tv.devicecontrol.userdata.UserDataInstantSyncScheduler;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountChangeHandlerImpl_Factory implements Factory<AccountChangeHandlerImpl> {
  private final Provider<UserDataInstantSyncScheduler> userDataInstantSyncSchedulerProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  public AccountChangeHandlerImpl_Factory(
      Provider<UserDataInstantSyncScheduler> userDataInstantSyncSchedulerProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    this.userDataInstantSyncSchedulerProvider = userDataInstantSyncSchedulerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public AccountChangeHandlerImpl get() {
    // Providers are asked in constructor-argument order, scheduler first, and each call yields a
    // distinct handler object; whether the dependencies are shared depends on the providers' own
    // scoping.
    return new AccountChangeHandlerImpl(
        userDataInstantSyncSchedulerProvider.get(), metricsReporterProvider.get());
  }

  public static Factory<AccountChangeHandlerImpl> create(
      Provider<UserDataInstantSyncScheduler> userDataInstantSyncSchedulerProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    return new AccountChangeHandlerImpl_Factory(
        userDataInstantSyncSchedulerProvider, metricsReporterProvider);
  }
}
