/*
 * Dagger Factory for RecoveryJobScheduler: each get() asks both providers for their current
 * JobScheduler and RecoveryJobInfo and builds a new scheduler from them. create() returns a new
 * factory on each call, unlike the delay-multiplier factories that share one static instance.
 */
package com.amazon.tv.devicecontrol.jobs;

import android.app.job.JobScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecoveryJobScheduler_Factory implements Factory<RecoveryJobScheduler> {
  private final Provider<JobScheduler> jobSchedulerProvider;

  private final Provider<RecoveryJobInfo> recoveryJobInfoProvider;

  public RecoveryJobScheduler_Factory(Provider<JobScheduler> jobSchedulerProvider,
      Provider<RecoveryJobInfo> recoveryJobInfoProvider) {
    this.jobSchedulerProvider = jobSchedulerProvider;
    this.recoveryJobInfoProvider = recoveryJobInfoProvider;
  }

  @Override
  public RecoveryJobScheduler get() {
    return new RecoveryJobScheduler(jobSchedulerProvider.get(), recoveryJobInfoProvider.get());
  }

  public static Factory<RecoveryJobScheduler> create(Provider<JobScheduler> jobSchedulerProvider,
      Provider<RecoveryJobInfo> recoveryJobInfoProvider) {
    return new RecoveryJobScheduler_Factory(jobSchedulerProvider, recoveryJobInfoProvider);
  }
}
