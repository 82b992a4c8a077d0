/*
 * Persists CEC device info keyed by device id, each wrapped with a sync status, in a versioned
 * object store, and drives the upload cycle. A new device is stored READY_TO_SYNC and a sync job
 * is scheduled. A sync round reads getAllReadyToSync and marks those devices with
 * setSyncInProgress. It then calls onSuccessfulSync, which moves them to SYNCED, or
 * onUnsuccessfulSync, which moves them back to READY_TO_SYNC. A later put of a synced device only
 * marks it UPDATED_SINCE_LAST_SYNC, and forceSync promotes those records and schedules a job.
 */
package com.amazon.tv.devicecontrol.repository.cecdeviceinfo;

import com.amazon.p11.spy.userdata.v2.CecDeviceInfo;
import com.amazon.tv.devicecontrol.persitence.ObjectStorage;
import com.amazon.tv.devicecontrol.persitence.ObjectStore;
import com.amazon.tv.devicecontrol.repository.objectstorage.ObjectStorageException;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.devicecontrol.util.ListUtils;
import com.amazon.tv.devicecontrol.util.Optional;

import java.util.Collection;
import java.util.List;
import java.util.Locale;

import lombok.Data;

public class CecDeviceInfoStoreImpl implements CecDeviceInfoStore {
    private static final String NAME = "com.amazon.tv.devicecontrol.cec_device_info";
    private static final String OBJECT_STORE = "CEC_DEVICE_INFO_STORE";

    private final UserDataSyncJobScheduler userDataSyncJobScheduler;
    /**
     * Keyed by the CecDeviceInfo id, so there is one record per device, and store overwrites any
     * earlier record for that id.
     */
    private final ObjectStore<String, CecDeviceInfoRecord> objectStore;

    @Override
    public synchronized void put(CecDeviceInfo cecDeviceInfo) {
        if (cecDeviceInfo != null) {

            // Only two transitions write here. An unknown id is stored READY_TO_SYNC and a job is
            // scheduled. A SYNCED record becomes UPDATED_SINCE_LAST_SYNC without scheduling and
            // waits for forceSync. For any other status nothing is written: putting device A twice
            // before a round keeps the first A.
            CecDeviceInfoRecord record = objectStore.get(cecDeviceInfo.getId());
            if (record == null) {
                store(cecDeviceInfo, SyncStatus.READY_TO_SYNC);
                userDataSyncJobScheduler.schedule();
            } else if (record.getSyncStatus() == SyncStatus.SYNCED) {
                store(cecDeviceInfo, SyncStatus.UPDATED_SINCE_LAST_SYNC);
            }
        }
    }

    @Override
    public List<CecDeviceInfo> getAll() {
        return ListUtils.transform(loadAllRecords(), CecDeviceInfoRecord::getCecDeviceInfo);
    }

    @Override
    public List<CecDeviceInfo> getAllReadyToSync() {
        // Returns devices left READY_TO_SYNC by put, forceSync or a failed round;
        // UPDATED_SINCE_LAST_SYNC records stay out until forceSync.
        List<CecDeviceInfoRecord> records = ListUtils.filter(loadAllRecords(), CecDeviceInfoStoreImpl::isReadyToSync);
        return ListUtils.transform(records, CecDeviceInfoRecord::getCecDeviceInfo);
    }

    @Override
    public void setSyncInProgress(Collection<CecDeviceInfo> devices) {
        // Writes the passed objects, not the stored ones, with SYNC_IN_PROGRESS, so the completion
        // calls act on exactly this set.
        for (CecDeviceInfo device : devices) {
            store(device, SyncStatus.SYNC_IN_PROGRESS);
        }
    }

    @Override
    public synchronized void onSuccessfulSync() {
        // Only SYNC_IN_PROGRESS records become SYNCED; a put arriving mid-round finds them not
        // SYNCED and writes nothing.
        List<CecDeviceInfoRecord> records = ListUtils.filter(loadAllRecords(), CecDeviceInfoStoreImpl::isSyncInProgress);
        for (CecDeviceInfoRecord record : records) {
            store(record.getCecDeviceInfo(), SyncStatus.SYNCED);
        }
    }

    @Override
    public synchronized void onUnsuccessfulSync() {
        // Returns the in-progress set to READY_TO_SYNC so the next getAllReadyToSync picks it up
        // again; no job is scheduled here.
        List<CecDeviceInfoRecord> records = ListUtils.filter(loadAllRecords(), CecDeviceInfoStoreImpl::isSyncInProgress);
        for (CecDeviceInfoRecord record : records) {
            store(record.getCecDeviceInfo(), SyncStatus.READY_TO_SYNC);
        }
    }

    @Override
    public synchronized void forceSync() {
        // Example: a device put after syncing sits in UPDATED_SINCE_LAST_SYNC and moves here to
        // READY_TO_SYNC. The job is scheduled even when no record matched.
        List<CecDeviceInfoRecord> records = ListUtils.filter(loadAllRecords(), CecDeviceInfoStoreImpl::isUpdatedSinceLastSync);
        for (CecDeviceInfoRecord record : records) {
            store(record.getCecDeviceInfo(), SyncStatus.READY_TO_SYNC);
        }
        userDataSyncJobScheduler.schedule();
    }

    @Override
    public void clear() {
        objectStore.clear();
    }

    private static boolean isReadyToSync(CecDeviceInfoRecord record) {
        return record.getSyncStatus() == SyncStatus.READY_TO_SYNC;
    }

    private static boolean isSyncInProgress(CecDeviceInfoRecord record) {
        return record.getSyncStatus() == SyncStatus.SYNC_IN_PROGRESS;
    }

    private static boolean isUpdatedSinceLastSync(CecDeviceInfoRecord record) {
        return record.getSyncStatus() == SyncStatus.UPDATED_SINCE_LAST_SYNC;
    }

    private Collection<CecDeviceInfoRecord> loadAllRecords() {
        return objectStore.getAll().values();
    }

    private void store(CecDeviceInfo cecDevice, SyncStatus syncStatus) {
        objectStore.put(cecDevice.getId(), new CecDeviceInfoRecord(cecDevice, syncStatus));
    }

    private CecDeviceInfoStoreImpl(ObjectStore<String, CecDeviceInfoRecord> objectStore, UserDataSyncJobScheduler userDataSyncJobScheduler) {
        this.objectStore = objectStore;
        this.userDataSyncJobScheduler = userDataSyncJobScheduler;
    }

    public static CecDeviceInfoStore from(ObjectStorage objectStorage, UserDataSyncJobScheduler userDataSyncJobScheduler) {
        ObjectStore.Type<String, CecDeviceInfoRecord> type = ObjectStore.Type.of(String.class, CecDeviceInfoRecord.class);
        // Target version is 2. From version 1 only the object store is created, and a database
        // already at 2 matches no case.
        Optional<ObjectStorage.Versioned> optDb = objectStorage.open(NAME, 2, db -> {
            int previousVersion = db.getVersion();
            // Version 0 is cleared first and then falls through to creating the store.
            switch (previousVersion) {
                case 0:
                    db.clear();
                case 1: {
                    db.createObjectStore(OBJECT_STORE, type);
                }
            }
        });
        // An empty Optional from open becomes an ObjectStorageException, so construction fails
        // instead of yielding a store without storage.
        assertVersioned(optDb, 2);

        Optional<ObjectStore<String, CecDeviceInfoRecord>> optStore = optDb.get().getObjectStore(OBJECT_STORE, type);
        // Same for a missing CEC_DEVICE_INFO_STORE, for example when the upgrade did not create
        // it.
        assertStore(optStore, OBJECT_STORE);

        return new CecDeviceInfoStoreImpl(optStore.get(), userDataSyncJobScheduler);
    }

    /**
     * Lifecycle: READY_TO_SYNC, then SYNC_IN_PROGRESS, then SYNCED or back to READY_TO_SYNC;
     * SYNCED becomes UPDATED_SINCE_LAST_SYNC on put and READY_TO_SYNC on forceSync.
     */
    private enum SyncStatus {
        UPDATED_SINCE_LAST_SYNC,
        READY_TO_SYNC,
        SYNC_IN_PROGRESS,
        SYNCED
    }

    private static final @Data
    class CecDeviceInfoRecord {
        private final CecDeviceInfo cecDeviceInfo;
        private final SyncStatus syncStatus;
    }

    private static void assertVersioned(Optional<ObjectStorage.Versioned> optDb, int version) {
        if (!optDb.isPresent()) {
            String message = String.format(
                    Locale.ROOT, "Could not create ObjectStorage %s with invalid version %d", NAME, version);
            throw new ObjectStorageException(message);
        }
    }

    private static <K, V> void assertStore(Optional<ObjectStore<K, V>> optStore, String objectStoreName) {
        if (!optStore.isPresent()) {
            String message = String.format(Locale.ROOT, "ObjectStorage %s does not contain ObjectStore %s", NAME, objectStoreName);
            throw new ObjectStorageException(message);
        }
    }
}
