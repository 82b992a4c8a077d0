package com.amazon.tv.devicecontrol.persitence;

import com.amazon.tv.devicecontrol.util.Optional;

/**
 * Opens versioned databases whose structure changes only through the OnUpgrade callback.
 */
public interface ObjectStorage {

    /**
     * Open or create database
     * @param name database name
     * @param targetVersion target version
     * @param callback callback to be triggered when db need to be created or updated
     * @return database wrapper of the database
     */
    Optional<Versioned> open(final String name, int targetVersion, final OnUpgrade callback);

    /**
     * A database opened at some version, giving read access to its object stores.
     */
    interface Versioned {
        int getVersion();

        <K, V> Optional<ObjectStore<K, V>> getObjectStore(String name, ObjectStore.Type<K, V> type);
    }

    /**
     * Creating and deleting stores is offered only here, and this type reaches callers through
     * OnUpgrade.
     */
    interface Upgradable extends Versioned {
        <K, V> Optional<ObjectStore<K, V>> createObjectStore(String name, ObjectStore.Type<K, V> type);

        void deleteObjectStore(String name);

        void deleteAllObjectStores();

        void clear();
    }

    /**
     * Called when the database must be created or brought up to the target version.
     */
    interface OnUpgrade {
        void upgrade(final Upgradable database);
    }
}
