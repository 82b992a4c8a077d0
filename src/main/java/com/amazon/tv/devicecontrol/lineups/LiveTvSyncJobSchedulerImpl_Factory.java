/*
 * Builds LiveTvSyncJobSchedulerImpl instances from two providers. get pulls a JobScheduler and a
 * LiveTvSyncJobInfo and passes both to the constructor, so each call yields a new scheduler.
 * create only wraps the providers in this factory.
 */
package com.amazon.tv.devicecontrol.lineups;

import android.app.job.JobScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveTvSyncJobSchedulerImpl_Factory implements Factory<LiveTvSyncJobSchedulerImpl> {
  private final Provider<JobScheduler> jobSchedulerProvider;

  private final Provider<LiveTvSyncJobInfo> liveTvSyncJobInfoProvider;

  public LiveTvSyncJobSchedulerImpl_Factory(Provider<JobScheduler> jobSchedulerProvider,
      Provider<LiveTvSyncJobInfo> liveTvSyncJobInfoProvider) {
    this.jobSchedulerProvider = jobSchedulerProvider;
    this.liveTvSyncJobInfoProvider = liveTvSyncJobInfoProvider;
  }

  @Override
  public LiveTvSyncJobSchedulerImpl get() {
    // The argument order must match the constructor: the JobScheduler first, then the job info.
    return new LiveTvSyncJobSchedulerImpl(jobSchedulerProvider.get(), liveTvSyncJobInfoProvider.get());
  }

  public static Factory<LiveTvSyncJobSchedulerImpl> create(
      Provider<JobScheduler> jobSchedulerProvider,
      Provider<LiveTvSyncJobInfo> liveTvSyncJobInfoProvider) {
    return new LiveTvSyncJobSchedulerImpl_Factory(jobSchedulerProvider, liveTvSyncJobInfoProvider);
  }
}
