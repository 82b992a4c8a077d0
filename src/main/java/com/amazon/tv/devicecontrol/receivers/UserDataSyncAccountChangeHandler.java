/*
 * Resets user-data sync state when an account is added, so synchronization starts over. It deletes
 * the stored SYNC_STATE entry and sets the last-sync timestamps of both UserDataSynchronizer and
 * SmartCloudSynchronizer to 0. It then schedules the sync job and records an account-added
 * counter. The resets run before schedule(), so the job is queued only after the stored state has
 * been cleared.
 */
package com.amazon.tv.devicecontrol.receivers;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.persitence.DataStoreRepository;
import com.amazon.tv.devicecontrol.userdata.SmartCloudSynchronizer;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.devicecontrol.userdata.UserDataSynchronizer;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

public class UserDataSyncAccountChangeHandler implements AccountChangeHandler {
    private static final String TAG = "SyncUserDataAccountChangeHandler";
    private final SharedPreferences sharedPreferences;
    private final IMetricsReporter metricsReporter;
    private final DataStoreRepository<Object> dataStoreRepository;
    private final UserDataSyncJobScheduler userDataSyncJobScheduler;


    public UserDataSyncAccountChangeHandler(SharedPreferences sharedPreferences,
                                            IMetricsReporter metricsReporter,
                                            DataStoreRepository dataStoreRepository,
                                            UserDataSyncJobScheduler userDataSyncJobScheduler) {
        this.sharedPreferences = sharedPreferences;
        this.metricsReporter = metricsReporter;
        this.dataStoreRepository = dataStoreRepository;
        this.userDataSyncJobScheduler = userDataSyncJobScheduler;
    }

    @Override
    public void onAccountAdded() {
        // Runs the steps in a fixed order: clear data, reset the smart cloud timestamp, schedule,
        // then record the metric. If an earlier step throws, the metric is not recorded.
        Logger.i(TAG, "trigger user data sync on account added");
        prepareUserDataForSync();
        prepareForSmartCloudSync();
        userDataSyncJobScheduler.schedule();
        metricsReporter.recordCounterMetric(Metrics.Account.ADDED);
    }

    private void prepareUserDataForSync() {
        // Removes only the SYNC_STATE key and leaves other repository entries in place.
        dataStoreRepository.delete("SYNC_STATE");
        UserDataSynchronizer.updateLastSyncTimestampTo(sharedPreferences, 0);
    }

    private void prepareForSmartCloudSync() {
        // Uses the same SharedPreferences instance as the user-data timestamp, so both resets
        // write to one preferences store.
        SmartCloudSynchronizer.updateLastSyncTimestampTo(sharedPreferences, 0);
    }
}
