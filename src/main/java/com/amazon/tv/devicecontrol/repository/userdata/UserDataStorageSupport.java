/*
 * Runs batches of content provider operations. After a batch is applied, it stores the time of the
 * change in private shared preferences and asks the sync job scheduler to schedule a user data
 * sync. Both executeOperationsWithSync overloads pass one shared SyncSchedulingCallback to the
 * inherited executeOperations. A failed batch is therefore only logged: no timestamp is written
 * and no sync is scheduled.
 */
package com.amazon.tv.devicecontrol.repository.userdata;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.repository.util.ContentProviderSupport;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.List;

class UserDataStorageSupport extends ContentProviderSupport {
    private final SharedPreferences preferences;
    private final UserDataSyncJobScheduler userDataSyncJobScheduler;
    /**
     * One callback instance is reused for every batch, and its methods reach this object's
     * preferences and scheduler.
     */
    private final ExecutionResultCallback callback = new SyncSchedulingCallback();

    UserDataStorageSupport(Context context, UserDataSyncJobScheduler userDataSyncJobScheduler) {
        super(context);
        this.preferences = context.getSharedPreferences("com.amazon.tv.devicecontrol.user_preferences",
                Context.MODE_PRIVATE);
        this.userDataSyncJobScheduler = userDataSyncJobScheduler;
    }

    /**
     * An empty argument list returns without calling the callback, so nothing is recorded or
     * scheduled.
     */
    protected void executeOperationsWithSync(ContentProviderOperation...ops) {
        executeOperations(callback, ops);
    }

    protected void executeOperationsWithSync(List<ContentProviderOperation> ops) {
        executeOperations(ops, this.callback);
    }

    private class SyncSchedulingCallback implements ExecutionResultCallback {
        @Override
        public void onSuccess() {
            updateConfigurationChangeTimestamp();
            scheduleUserDataSyncTask();
        }
        @Override
        public void onError(Exception e) {
            Logger.e("UserDataStorageSupport", "Failed to sync user data", e);
        }
    };

    private void scheduleUserDataSyncTask() {
        userDataSyncJobScheduler.schedule();
    }
    private void updateConfigurationChangeTimestamp() {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so this call does not block on I/O.
        preferences.edit().putLong("LAST_CONFIGURATION_CHANGE_TIMESTAMP", System.currentTimeMillis()).apply();
    }
}
