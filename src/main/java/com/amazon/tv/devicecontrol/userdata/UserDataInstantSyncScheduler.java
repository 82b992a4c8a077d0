/*
 * Forces the next sync job to start from scratch. schedule() deletes the stored next-sync states
 * for user data and smart cloud, resets both last-sync timestamps to 0 in shared preferences, and
 * only then asks the job scheduler to schedule the job. This order means a job that starts right
 * away already sees the cleared state.
 */
package com.amazon.tv.devicecontrol.userdata;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.persitence.DataStoreRepository;

public class UserDataInstantSyncScheduler {
    private final DataStoreRepository<Object> dataStoreRepository;
    private final UserDataSyncJobScheduler userDataSyncJobScheduler;
    private final SharedPreferences sharedPreferences;

    public UserDataInstantSyncScheduler(SharedPreferences sharedPreferences, DataStoreRepository<Object> dataStoreRepository, UserDataSyncJobScheduler userDataSyncJobScheduler) {
        this.dataStoreRepository = dataStoreRepository;
        this.userDataSyncJobScheduler = userDataSyncJobScheduler;
        this.sharedPreferences = sharedPreferences;
    }

    public void schedule() {
        prepareUserDataForSync();
        prepareForSmartCloudSync();

        userDataSyncJobScheduler.schedule();
    }

    private void prepareUserDataForSync() {
        removeLocalNextSyncState();
        removeLastSyncedTimestamp();
    }

    private void prepareForSmartCloudSync() {
        removeSmartCloudNextSyncState();
        removeSmartCloudLastSyncedTimestamp();
    }

    private void removeLocalNextSyncState() {
        // Each sync keeps its own state key, so both the user-data key and the smart-cloud key
        // must be deleted for a full reset.
        dataStoreRepository.delete("SYNC_STATE");
    }

    private void removeLastSyncedTimestamp() {
        // Writing 0 through the synchronizer's own helper keeps the preference key and format the
        // same as the ones the synchronizer reads.
        UserDataSynchronizer.updateLastSyncTimestampTo(sharedPreferences, 0);
    }

    private void removeSmartCloudNextSyncState() {
        dataStoreRepository.delete("SYNC_STATE_SMART_CLOUD");
    }

    private void removeSmartCloudLastSyncedTimestamp() {
        SmartCloudSynchronizer.updateLastSyncTimestampTo(sharedPreferences, 0);
    }
}
