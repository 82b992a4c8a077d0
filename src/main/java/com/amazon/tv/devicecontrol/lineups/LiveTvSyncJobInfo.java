/*
 * Builds the JobInfo that makes the platform run LiveTvSyncJobService for lineup onboarding. Every
 * call to create uses the same job ID and needs any network connection. The job waits at least one
 * second, is kept across reboots, and carries the optional lineup name in its extras under
 * KEY_LINEUP_NAME. The service reads that name back when the job runs.
 */
package com.amazon.tv.devicecontrol.lineups;

import android.app.job.JobInfo;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;

import com.amazon.tv.devicecontrol.util.DeviceControlJobInfo;

import java.util.concurrent.TimeUnit;

/**
 * Wrapper class for {@link JobInfo}.
 */
public class LiveTvSyncJobInfo {

    public static final int LINEUP_JOB_ID = DeviceControlJobInfo.LINEUP_AUTO_CONFIGURATION.getId();
    public static final String KEY_LINEUP_NAME = "LINEUP_NAME";

    /**
     * With the linear policy set below, the retry delay grows by this amount after each failed
     * attempt: 10 s, then 20 s, then 30 s.
     */
    private static final long INITIAL_BACKOFF_MILLIS = TimeUnit.SECONDS.toMillis(10);
    private static final long MINIMUM_LATENCY_MILLIS = TimeUnit.SECONDS.toMillis(1);
    private final Context context;

    public LiveTvSyncJobInfo(Context context) {
        this.context = context;
    }

    public JobInfo create(String lineupName) {
        return new JobInfo.Builder(LINEUP_JOB_ID, createComponentName())
                .setBackoffCriteria(INITIAL_BACKOFF_MILLIS, JobInfo.BACKOFF_POLICY_LINEAR)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setMinimumLatency(MINIMUM_LATENCY_MILLIS)
                .setPersisted(true)
                .setExtras(createExtras(lineupName))
                .build();
    }

    private ComponentName createComponentName() {
        return new ComponentName(context, LiveTvSyncJobService.class);
    }

    private static PersistableBundle createExtras(String lineupName) {
        PersistableBundle bundle = new PersistableBundle();

        // When the name is null the key is left out, so the service reads null and the
        // synchronizer keeps the name already stored.
        if (lineupName != null) {
            bundle.putString(KEY_LINEUP_NAME, lineupName);
        }

        return bundle;
    }
}
