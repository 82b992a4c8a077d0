/*
 * Recovery job that restores missing FTVE input activities once the device and its inputs are
 * ready, then starts a follow-up sync. It waits for boot complete unless the tracker reports that
 * boot complete was missed after an OTA. It returns false while inputs are not ready, so
 * BaseJobService asks for a reschedule. Otherwise it creates any missing inputs and schedules
 * either the live TV sync or the user data sync, recording a metric for each outcome.
 */
package com.amazon.tv.devicecontrol.jobs;

import android.content.SharedPreferences;
import android.os.PersistableBundle;

import com.amazon.tv.devicecontrol.commons.account.AmazonMarketplace;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.dcworkmanager.FtveInputActivitiesCreator;
import com.amazon.tv.devicecontrol.lineups.LiveTvSyncJobScheduler;
import com.amazon.tv.devicecontrol.managers.BootCompleteTracker;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.useraccount.UserLocationApi;
import com.amazon.tv.devicecontrol.userdata.SmartCloudSynchronizer;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public class RecoveryJobService extends BaseJobService {

    private static final String TAG = "RecoveryJobService";

    @Inject ExecutorService executorService;
    @Inject FtveInputActivitiesCreator ftveInputActivitiesCreator;
    @Inject UserDataSyncJobScheduler userDataSyncJobScheduler;
    @Inject IMetricsReporter metricsReporter;
    @Inject BootCompleteTracker bootCompleteTracker;
    @Inject SharedPreferences sharedPreferences;
    @Inject UserLocationApi userLocationApi;
    @Inject LiveTvSyncJobScheduler liveTvSyncJobScheduler;

    /**
     * Android creates services through this no-argument constructor. Injection must run before
     * setExecutorService, or the base class would receive a null executor.
     */
    public RecoveryJobService() {
        DependencyInitializer.current().inject(this);
        setExecutorService(executorService);
    }

    /**
     * Takes every dependency directly and skips injection, but must still pass the executor to the
     * base class.
     */
    RecoveryJobService(final ExecutorService executorService, final FtveInputActivitiesCreator ftveInputActivitiesCreator,
                       final UserDataSyncJobScheduler userDataSyncJobScheduler, final IMetricsReporter metricsReporter,
                       final SharedPreferences sharedPreferences, final BootCompleteTracker bootCompleteTracker,
                       final UserLocationApi userLocationApi, final LiveTvSyncJobScheduler liveTvSyncJobScheduler) {
        this.executorService = executorService;
        this.ftveInputActivitiesCreator = ftveInputActivitiesCreator;
        this.userDataSyncJobScheduler = userDataSyncJobScheduler;
        this.metricsReporter = metricsReporter;
        this.sharedPreferences = sharedPreferences;
        this.bootCompleteTracker = bootCompleteTracker;
        this.userLocationApi = userLocationApi;
        this.liveTvSyncJobScheduler = liveTvSyncJobScheduler;
        setExecutorService(executorService);
    }

    @Override
    protected boolean executeJob(final int jobId, final PersistableBundle extras) {
        boolean isBootCompleted = bootCompleteTracker.isBootCompleted();
        if (!isBootCompleted) {
            // When boot has not completed and no missed boot complete is reported, the job gives
            // up for now; returning false requests a retry under the 5-minute linear backoff.
            if (!bootCompleteTracker.isOtaPatchAndBootCompleteMissed()) {
                Logger.i(TAG, "Boot is not completed");
                metricsReporter.recordCounterMetric(Metrics.UpdateFtveInputSwitching.SKIP_BOOT_NOT_COMPLETE);
                return false;
            }
            // Otherwise the missed boot complete after an OTA is counted, and the job goes on
            // without waiting.
            Logger.i(TAG, "Boot not complete, but timeout for waiting boot complete even elapsed");
            metricsReporter.recordCounterMetric(Metrics.UpdateFtveInputSwitching.RESTART_AFTER_APP_OTA);
        }
        // Inputs that are not ready always return false and so request a retry. After boot
        // complete this records the time elapsed since boot; in the OTA case it only increments a
        // counter.
        if (!ftveInputActivitiesCreator.isReady()) {
            if (isBootCompleted) {
                metricsReporter.recordDurationMetric(Metrics.UpdateFtveInputSwitching.INPUTS_NOT_READY_AFTER_BOOT_COMPLETE,
                        bootCompleteTracker.getElapsedSinceBootCompletedMs());
                Logger.wtf(TAG, "inputs are not populated after boot complete");
            } else {
                metricsReporter.recordCounterMetric(Metrics.UpdateFtveInputSwitching.INPUTS_NOT_READY_AFTER_APP_OTA);
                Logger.i(TAG, "inputs are not ready after app OTA");
            }
            return false;
        }
        Logger.i(TAG, "inputs are ready, proceed with recovery");
        boolean isCreated = ftveInputActivitiesCreator.checkAndCreateFtveInputActivities();
        Logger.i(TAG, "is any missing input were added: " + isCreated);

        // Live TV sync runs only when inputs were created and the user is in the JP marketplace.
        // In every other case, such as a JP user with no new inputs, the stored sync timestamp is
        // set to 0 and the user data sync is scheduled.
        if (isCreated && shouldExecuteLiveTvSync()) {
            Logger.i(TAG, "start live tv sync job");
            liveTvSyncJobScheduler.schedule(null);
        } else {
            resetChrSyncTimestamp();
            Logger.i(TAG, "start user data sync job");
            userDataSyncJobScheduler.schedule();
        }
        // Recorded on both sync paths; returning true ends the job without a reschedule.
        metricsReporter.recordCounterMetric(Metrics.UpdateFtveInputSwitching.INPUTS_READY_ON_RECOVERY);
        return true;
    }

    private void resetChrSyncTimestamp() {
        SmartCloudSynchronizer.updateLastSyncTimestampTo(sharedPreferences, 0L);
    }

    /**
     * True only when UserLocationApi places the user in the JP marketplace.
     */
    boolean shouldExecuteLiveTvSync() {
        return userLocationApi.isUserInMarketplace(AmazonMarketplace.JP);
    }
}
