/*
 * Supplies a LiveTvSyncJobScheduler by resolving a JobScheduler, DeviceInfo and LiveTvSyncJobInfo
 * and passing them to the static SmpLiveTvModule.provideLineupSyncJobScheduler on every get(). It
 * holds no module instance because the provider method is static. It caches nothing, so each get()
 * builds a new scheduler.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.app.job.JobScheduler;

import com.amazon.tv.devicecontrol.lineups.LiveTvSyncJobInfo;
import com.amazon.tv.devicecontrol.lineups.LiveTvSyncJobScheduler;
import com.amazon.tv.devicecontrol.util.DeviceInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SmpLiveTvModule_ProvideLineupSyncJobSchedulerFactory implements Factory<LiveTvSyncJobScheduler> {
  private final Provider<JobScheduler> jobSchedulerProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<LiveTvSyncJobInfo> liveTvSyncJobInfoProvider;

  public SmpLiveTvModule_ProvideLineupSyncJobSchedulerFactory(
      Provider<JobScheduler> jobSchedulerProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<LiveTvSyncJobInfo> liveTvSyncJobInfoProvider) {
    this.jobSchedulerProvider = jobSchedulerProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.liveTvSyncJobInfoProvider = liveTvSyncJobInfoProvider;
  }

  @Override
  public LiveTvSyncJobScheduler get() {
    // All three providers are called before the support check. This happens even when the device
    // lacks automatic Live TV and the JobScheduler and job info are then ignored. A null result
    // throws NullPointerException.
    return Preconditions.checkNotNull(SmpLiveTvModule.provideLineupSyncJobScheduler(jobSchedulerProvider.get(), deviceInfoProvider.get(), liveTvSyncJobInfoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static Factory<LiveTvSyncJobScheduler> create(Provider<JobScheduler> jobSchedulerProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<LiveTvSyncJobInfo> liveTvSyncJobInfoProvider) {
    return new SmpLiveTvModule_ProvideLineupSyncJobSchedulerFactory(jobSchedulerProvider, deviceInfoProvider, liveTvSyncJobInfoProvider);
  }
}
