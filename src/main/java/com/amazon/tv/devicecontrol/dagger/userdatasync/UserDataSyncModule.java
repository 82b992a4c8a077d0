/*
 * Configures dependency injection for user data sync: it supplies two JobInfo recipes that target
 * the same job ID and service, a scheduler that receives both recipes plus a metrics reporter, and
 * one shared instant-sync scheduler built on top of that scheduler. The JobInfoProvider bindings
 * are lambdas, so each JobInfo is built only when the provider is invoked, not when it is
 * injected, and gets a fresh timestamp extra at that moment. The first recipe runs soon and has a
 * hard deadline; the second waits ten minutes and has no deadline.
 */
package com.amazon.tv.devicecontrol.dagger.userdatasync;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.PersistableBundle;

import com.amazon.tv.devicecontrol.persitence.DataStoreRepository;
import com.amazon.tv.devicecontrol.userdata.JobInfoProvider;
import com.amazon.tv.devicecontrol.userdata.UserDataInstantSyncScheduler;
import com.amazon.tv.devicecontrol.userdata.UserDataScheduledSync;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobSchedulerImpl;
import com.amazon.tv.devicecontrol.util.DeviceControlJobInfo;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class UserDataSyncModule {

    public static final String SCHEDULE_USERDATA_SYNC_JOB = "schedule_userdata_sync_job";
    public static final String RESCHEDULE_USERDATA_SYNC_JOB = "reschedule_userdata_sync_job";
    /**
     * Extras key under which each built JobInfo stores the wall-clock time, in milliseconds, at
     * which it was built.
     */
    public static final String KEY_TIMESTAMP_MS = "timestamp";

    /**
     * Both recipes use this ID. JobScheduler keeps one job per ID, so scheduling either recipe
     * replaces any pending job built from the other.
     */
    private static final int JOB_ID =
            DeviceControlJobInfo.USER_DATA.getId();
    /**
     * With exponential backoff, retries after failures wait about 10 s, 20 s, 40 s and so on,
     * doubling each time.
     */
    private static final long INITIAL_BACKOFF_MILLIS = TimeUnit.SECONDS.toMillis(10);
    /**
     * With the 3 s minimum latency, this 8 s deadline gives the first recipe a 3 to 8 second
     * window. Once the deadline passes, the job runs even if its network requirement is unmet.
     */
    private static final long JOB_DEADLINE = TimeUnit.SECONDS.toMillis(8);
    private static final long JOB_DELAY = TimeUnit.SECONDS.toMillis(3);
    /**
     * With linear backoff, each failure adds 10 minutes to the retry delay: 10, 20, 30 minutes.
     */
    private static final long RESCHEDULE_INITIAL_BACKOFF_MILLIS = TimeUnit.MINUTES.toMillis(10);
    private static final long RESCHEDULE_JOB_DELAY = TimeUnit.MINUTES.toMillis(10);

    @Provides
    public static UserDataSyncJobScheduler provideUserDataJob(JobScheduler scheduler,
                                                              @Named(SCHEDULE_USERDATA_SYNC_JOB) JobInfoProvider scheduleSyncJobInfo,
                                                              @Named(RESCHEDULE_USERDATA_SYNC_JOB) JobInfoProvider rescheduleSyncJobInfo,
                                                              IMetricsReporter IMetricsReporter) {
        return new UserDataSyncJobSchedulerImpl(scheduler,
                scheduleSyncJobInfo,
                rescheduleSyncJobInfo,
                IMetricsReporter);
    }

    @Provides
    @Named(SCHEDULE_USERDATA_SYNC_JOB)
    public static JobInfoProvider provideUserDataSyncJobInfo(Context context) {

        // The builder chain sits inside the lambda, so every call to the returned provider builds
        // a new JobInfo with a new timestamp.
        return () -> new JobInfo.Builder(JOB_ID,
                new ComponentName(context, UserDataScheduledSync.class))
                .setBackoffCriteria(INITIAL_BACKOFF_MILLIS,
                        JobInfo.BACKOFF_POLICY_EXPONENTIAL)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setMinimumLatency(JOB_DELAY)
                .setOverrideDeadline(JOB_DEADLINE)
                .setPersisted(true)
                .setExtras(getTimestampExtras())
                .build();

    }

    @Provides
    @Named(RESCHEDULE_USERDATA_SYNC_JOB)
    public static JobInfoProvider provideUserDataReScheduleSyncJobInfo(Context context) {

        // Same shape as the first recipe but with no override deadline. This job waits at least 10
        // minutes and then runs only once its network requirement is met.
        return () -> new JobInfo.Builder(JOB_ID,
                new ComponentName(context, UserDataScheduledSync.class))
                .setBackoffCriteria(RESCHEDULE_INITIAL_BACKOFF_MILLIS,
                        JobInfo.BACKOFF_POLICY_LINEAR)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setMinimumLatency(RESCHEDULE_JOB_DELAY)
                .setPersisted(true)
                .setExtras(getTimestampExtras())
                .build();

    }

    /**
     * Called once per built JobInfo, so the stored timestamp records build time, not injection
     * time.
     */
    private static PersistableBundle getTimestampExtras() {
        PersistableBundle bundle = new PersistableBundle();
        bundle.putLong(KEY_TIMESTAMP_MS, System.currentTimeMillis());

        return bundle;
    }

    /**
     * Scoped as a singleton, so all consumers share one instant-sync scheduler. The
     * UserDataSyncJobScheduler it receives comes from the unscoped provideUserDataJob.
     */
    @Provides
    @Singleton
    public static UserDataInstantSyncScheduler provideUserDataInstantSyncScheduler(SharedPreferences sharedPreferences,
                                                                                   DataStoreRepository dataStoreRepository,
                                                                                   UserDataSyncJobScheduler userDataSyncJobScheduler) {

        return new UserDataInstantSyncScheduler(sharedPreferences,
                dataStoreRepository,
                userDataSyncJobScheduler);

    }
}
