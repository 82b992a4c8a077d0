/*
 * Stores each appliance's RemoteStatusMap in a shared DataStoreRepository, keyed by appliance id
 * and tagged with the "remotestatus" type. Reads and writes pass straight through to the store.
 */
package com.amazon.tv.devicecontrol.repository.remotestatus;

import com.amazon.tv.devicecontrol.persitence.DataStoreRepository;
import com.amazon.tv.devicecontrol.remoteblaster.remotestatus.RemoteStatusMap;

public class RemoteStatusRepositoryImpl implements RemoteStatusRepository {
    /**
     * The type tag separates these entries from other kinds kept in the same store under the same
     * ids.
     */
    private static final String DATA_STORE_TYPE = "remotestatus";

    DataStoreRepository<RemoteStatusMap> repository;

    /**
     * The store is taken as a raw type, so the caller must pass one whose entries are
     * RemoteStatusMap values.
     */
    public RemoteStatusRepositoryImpl(DataStoreRepository repository) {
        this.repository = repository;
    }

    @Override
    public RemoteStatusMap getRemoteStatuses(String applianceId) {
        return repository.get(applianceId, DATA_STORE_TYPE);
    }

    @Override
    public void saveRemoteStatuses(String applianceId, RemoteStatusMap remoteStatuses) {
        repository.save(applianceId, remoteStatuses, DATA_STORE_TYPE);
    }
}
