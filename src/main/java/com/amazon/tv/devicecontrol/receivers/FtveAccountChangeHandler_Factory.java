/*
 * Supplies FtveAccountChangeHandler objects to the Dagger graph. The two dependencies the base
 * handler needs and the live TV scheduler are pulled from their providers and passed to the
 * constructor. Each get call builds a new handler, and nothing is cached in this factory.
 */
package com.amazon.tv.devicecontrol.receivers;

import com.amazon.tv.devicecontrol.lineups.LiveTvSyncJobScheduler;
import com.amazon.tv.devicecontrol.userdata.UserDataInstantSyncScheduler;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A creation functor for {@link FtveAccountChangeHandler}.
 */
public final class FtveAccountChangeHandler_Factory implements Factory<FtveAccountChangeHandler> {
  private final Provider<UserDataInstantSyncScheduler> userDataInstantSyncSchedulerProvider;
  
  private final Provider<IMetricsReporter> metricsReporterProvider;
  
  private final Provider<LiveTvSyncJobScheduler> liveTvSyncJobSchedulerProvider;
  
  public FtveAccountChangeHandler_Factory(
      Provider<UserDataInstantSyncScheduler> userDataInstantSyncSchedulerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<LiveTvSyncJobScheduler> liveTvSyncJobSchedulerProvider) {
    this.userDataInstantSyncSchedulerProvider = userDataInstantSyncSchedulerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.liveTvSyncJobSchedulerProvider = liveTvSyncJobSchedulerProvider;
  }

  @Override
  public FtveAccountChangeHandler get() {
    // The argument order must match the constructor: user data scheduler, metrics reporter, then
    // live TV scheduler. Each provider is asked for its value at this moment, not when the factory
    // was built.
    return new FtveAccountChangeHandler(userDataInstantSyncSchedulerProvider.get(), metricsReporterProvider.get(), liveTvSyncJobSchedulerProvider.get());
  }

  /**
   * Static entry point that only wraps the three providers. No dependency values are fetched until
   * get runs.
   */
  public static Factory<FtveAccountChangeHandler> create(
      Provider<UserDataInstantSyncScheduler> userDataInstantSyncSchedulerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<LiveTvSyncJobScheduler> liveTvSyncJobSchedulerProvider) {
    return new FtveAccountChangeHandler_Factory(userDataInstantSyncSchedulerProvider, metricsReporterProvider, liveTvSyncJobSchedulerProvider);
  }
}
