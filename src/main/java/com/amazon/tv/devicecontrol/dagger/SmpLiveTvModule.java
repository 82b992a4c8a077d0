/*
 * Chooses the Live TV lineup sync scheduler by device support. It returns either a
 * LiveTvSyncJobSchedulerImpl over the JobScheduler and job info, or a scheduler that only logs.
 * The method is static, so no module instance is needed.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.app.job.JobScheduler;

import com.amazon.tv.devicecontrol.lineups.LiveTvSyncJobInfo;
import com.amazon.tv.devicecontrol.lineups.LiveTvSyncJobScheduler;
import com.amazon.tv.devicecontrol.lineups.LiveTvSyncJobSchedulerImpl;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.devicecontrol.util.Logger;

public abstract class SmpLiveTvModule {

    private static final String TAG = "SmpLiveTvModule";

    public static LiveTvSyncJobScheduler provideLineupSyncJobScheduler(final JobScheduler jobScheduler,
                                                                       final DeviceInfo deviceInfo,
                                                                       final LiveTvSyncJobInfo liveTvSyncJobInfo) {
        if(deviceInfo.isAutomaticLiveTvSupported()) {
            return new LiveTvSyncJobSchedulerImpl(jobScheduler, liveTvSyncJobInfo);
        } else {
            // The lambda ignores its jobInfo argument, schedules nothing and only logs.
            // jobScheduler and liveTvSyncJobInfo go unused on this path.
            return jobInfo -> Logger.i(TAG,
                    "Automatic Live TV onboarding is not supported for this device type.");
        }
    }
}
