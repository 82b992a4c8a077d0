/*
 * Supplies LiveTvSyncJobScheduler through FtveLiveTvModule's static method. That method returns a
 * real scheduler built on JobScheduler and LiveTvSyncJobInfo when DeviceInfo reports automatic
 * Live TV support. Otherwise it returns a lambda that only logs. The choice is made on each get()
 * call from whatever DeviceInfo the provider returns.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.app.job.JobScheduler;

import com.amazon.tv.devicecontrol.lineups.LiveTvSyncJobInfo;
import com.amazon.tv.devicecontrol.lineups.LiveTvSyncJobScheduler;
import com.amazon.tv.devicecontrol.util.DeviceInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtveLiveTvModule_ProvideLineupSyncJobSchedulerFactory implements Factory<LiveTvSyncJobScheduler> {
  private final Provider<JobScheduler> jobSchedulerProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<LiveTvSyncJobInfo> liveTvSyncJobInfoProvider;

  /**
   * The three providers are stored without being called, so nothing is resolved while the factory
   * is being built.
   */
  public FtveLiveTvModule_ProvideLineupSyncJobSchedulerFactory(
      Provider<JobScheduler> jobSchedulerProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<LiveTvSyncJobInfo> liveTvSyncJobInfoProvider) {
    this.jobSchedulerProvider = jobSchedulerProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.liveTvSyncJobInfoProvider = liveTvSyncJobInfoProvider;
  }

  @Override
  public LiveTvSyncJobScheduler get() {
    // All three dependencies are resolved before the module method runs, even on devices that get
    // the logging scheduler and never use JobScheduler or LiveTvSyncJobInfo. A null scheduler
    // throws NullPointerException.
    return Preconditions.checkNotNull(
        FtveLiveTvModule.provideLineupSyncJobScheduler(jobSchedulerProvider.get(), deviceInfoProvider.get(), liveTvSyncJobInfoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveTvSyncJobScheduler> create(
      Provider<JobScheduler> jobSchedulerProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<LiveTvSyncJobInfo> liveTvSyncJobInfoProvider) {
    return new FtveLiveTvModule_ProvideLineupSyncJobSchedulerFactory(jobSchedulerProvider, deviceInfoProvider, liveTvSyncJobInfoProvider);
  }
}
