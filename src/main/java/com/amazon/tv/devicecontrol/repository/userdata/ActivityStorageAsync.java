/*
 * Works like ActivityStorageImpl, except that content-provider operation batches run on an
 * injected ExecutorService instead of on the calling thread. Callers of executeOperations get
 * control back once the task is queued, and any callback runs on the executor's thread.
 */
package com.amazon.tv.devicecontrol.repository.userdata;

import android.content.ContentProviderOperation;
import android.content.Context;

import com.amazon.tv.devicecontrol.persitence.DataStoreRepository;
import com.amazon.tv.devicecontrol.repository.util.ContentProviderSupport;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.devicecontrol.util.hack.ActivityConfigurationFix;

import java.util.List;
import java.util.concurrent.ExecutorService;

public class ActivityStorageAsync extends ActivityStorageImpl {
    private final ExecutorService executor;

    /**
     * Despite its name, contentResolver is a Context and is passed unchanged to the parent.
     */
    public ActivityStorageAsync(Context contentResolver,
                                ActivityConfigurationFix activityConfigurationFix,
                                UserDataSyncJobScheduler userDataSyncJobScheduler,
                                DataStoreRepository userDataRepository,
                                ExecutorService executor) {
        super(contentResolver, activityConfigurationFix, userDataSyncJobScheduler, userDataRepository);
        this.executor = executor;
    }

    @Override
    protected void executeOperations(
            List<ContentProviderOperation> contentProviderOperations,
            ContentProviderSupport.ExecutionResultCallback callback) {
        // The lambda calls the parent's executeOperations; calling this class's override there
        // would only queue the task again without ever running the batch.
        executor.execute(() -> super.executeOperations(contentProviderOperations, callback));
    }
}
