package com.amazon.tv.devicecontrol.dagger;

import android.app.job.JobScheduler;

import com.amazon.tv.devicecontrol.lineups.LiveTvSyncJobInfo;
import com.amazon.tv.devicecontrol.lineups.LiveTvSyncJobScheduler;
import com.amazon.tv.devicecontrol.lineups.LiveTvSyncJobSchedulerImpl;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.devicecontrol.util.Logger;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/** FTVe Live TV Module */
@Module
public abstract class FtveLiveTvModule {
  private static final String TAG = "FtveLiveTvModule";

  /**
   * Provides the Live TV sync job scheduler. If the device does not support Automatic Live TV
   * capabilities, a scheduler that only logs is provided to stub any calls.
   */
  @Provides
  @Singleton
  public static LiveTvSyncJobScheduler provideLineupSyncJobScheduler(
      JobScheduler jobScheduler, DeviceInfo deviceInfo, LiveTvSyncJobInfo liveTvSyncJobInfo) {
    // Decided once per component since the binding is a singleton. Support is not rechecked later.
    if (deviceInfo.isAutomaticLiveTvSupported()) {
      return new LiveTvSyncJobSchedulerImpl(jobScheduler, liveTvSyncJobInfo);
    } else {
      // The lambda ignores the job and only logs, so callers get no error and nothing reaches the
      // JobScheduler.
      return job ->
          Logger.i(
              TAG, "Automatic Live TV onboarding is not supported for this device type.");
    }
  }
}
