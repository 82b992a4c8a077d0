/*
 * Keeps all of DeviceStorageImpl's storage logic and only moves the two-argument executeOperations
 * onto the supplied executor.
 */
package com.amazon.tv.devicecontrol.repository.userdata;

import android.content.ContentProviderOperation;
import android.content.Context;

import com.amazon.tv.devicecontrol.persitence.DataStoreRepository;
import com.amazon.tv.devicecontrol.repository.util.ContentProviderSupport;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;

import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Extends DeviceStorageImpl to execute content provider operations asynchronously.
 */
public class DeviceStorageAsync extends DeviceStorageImpl {

    private final ExecutorService executor;

    public DeviceStorageAsync(Context context, ExecutorService executor,
                                 DataStoreRepository dataStoreRepository, UserDataSyncJobScheduler userDataSyncJobScheduler) {
        super(context, userDataSyncJobScheduler, dataStoreRepository);
        this.executor = executor;
    }

    @Override
    protected void executeOperations(List<ContentProviderOperation> operations, ContentProviderSupport.ExecutionResultCallback callback) {
        // The task is queued and the method returns at once, so the operations run later on an
        // executor thread and the callback is the only way to learn their outcome. If the executor
        // has several threads, calls reaching this overload may complete out of order.
        executor.execute(() -> super.executeOperations(operations, callback));
    }
}
