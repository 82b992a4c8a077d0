package com.amazon.tv.devicecontrol.repository.objectstorage;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.persitence.ObjectStorage;
import com.amazon.tv.devicecontrol.persitence.ObjectStore;
import com.amazon.tv.devicecontrol.persitence.SharedPreferencesFactory;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.Optional;

import java.util.HashSet;
import java.util.Set;

/**
 * This class manages the opening of {@link ObjectStorage} instances.
 * Each instance is backed by the {@link SharedPreferences} with the given name,
 * obtained through {@link android.content.Context#getSharedPreferences(String, int)}.
 * This object is responsible for upgrading the {@link ObjectStorage}
 * instance with the provided {@link ObjectStorage.OnUpgrade}.
 *
 * @see ObjectStorage
 * @see ObjectStore
 */
public class ObjectStorageImpl implements ObjectStorage {

    /**
     * Used only as the log tag for this class.
     */
    private static final String TAG = "ObjectStorageImpl";

    private final SharedPreferencesFactory sharedPreferencesFactory;

    /**
     * This object is able to create a {@link ObjectStorage} instance.
     *
     * @param sharedPreferencesFactory the preferences provider corresponding to the storage
     */
    public ObjectStorageImpl(final SharedPreferencesFactory sharedPreferencesFactory) {
        this.sharedPreferencesFactory = sharedPreferencesFactory;
    }

    /**
     * Open a {@link ObjectStorage} instance for the given name and version and upgrade
     * it if its stored version is older than the given one.
     * If the stored version is newer than the given one, an empty {@link Optional} is returned.
     *
     * @param name the name of the desired object storage
     * @param version tha version of the desired object storage
     * @param onUpgrade the object to upgrade the object storage with
     * @return Optional that is empty when the stored version is newer than the given one
     *         or the {@link ObjectStorage.Versioned} instance
     * @see ObjectStorage.Upgradable
     * @see ObjectStorage.Versioned
     * @see ObjectStorage.OnUpgrade
     */
    @Override
    public Optional<ObjectStorage.Versioned> open(final String name,
                                                  final int version,
                                                  final OnUpgrade onUpgrade) {
        // Every call builds a new wrapper around the named preferences, and nothing is cached
        // here. A name with no stored version reads as version 0.
        UpgradableImpl upgradableImpl = UpgradableImpl.from(this.sharedPreferencesFactory.getSharedPreferences(name));

        // Downgrades are refused. Nothing is read or written, and the caller gets an empty
        // Optional instead of a storage it cannot interpret.
        if (version < upgradableImpl.getVersion()) {
            return Optional.empty();
        } else if (upgradableImpl.getVersion() < version) {
            Logger.i(TAG, "Upgrading ObjectStorage " + name + ": " + upgradableImpl.getVersion() + " -> " + version);

            // The upgrade runs before the new version is written. During the upgrade, getVersion
            // still returns the old value, so an upgrader can branch on it. If the upgrade throws,
            // the version is not bumped, and the next open runs it again.
            onUpgrade.upgrade(upgradableImpl);
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            upgradableImpl.setVersion(version);
        }

        // Wrapping hides create, delete and clear, so after open callers can only reach stores
        // that already exist.
        return Optional.of(VersionedImpl.from(upgradableImpl));
    }

    /**
     * This class is the default implementation of {@link ObjectStorage.Versioned}.
     * Once the upgrade is completed, the {@link ObjectStorage.Upgradable} instance must
     * be converted into a {@link ObjectStorage.Versioned} one as the upgrade process
     * for that object must be finished.
     *
     * @see android.content.Context#getSharedPreferences(String, int)
     * @see ObjectStorage.Versioned
     * @see ObjectStorage
     */
    private static class VersionedImpl implements ObjectStorage.Versioned {

        /**
         * Every call is delegated to this object; only the read-only subset of its methods is
         * exposed.
         */
        private final ObjectStorage.Upgradable upgradable;

        /**
         * Create a {@link ObjectStorage.Versioned} instance with the real implementation
         * of an {@link ObjectStorage.Upgradable}.
         *
         * @param upgradable the real implementation of the object storage
         */
        private VersionedImpl(final ObjectStorage.Upgradable upgradable) {
            this.upgradable = upgradable;
        }

        /**
         * Get the version of the object storage.
         *
         * @return the version of the object storage
         * @see ObjectStorage
         */
        @Override
        public int getVersion() {
            return this.upgradable.getVersion();
        }


        /**
         * Get an {@link ObjectStore}. If this {@link ObjectStore} does not exists, return
         * an empty {@link Optional}. Any {@link ObjectStore} must be created when an upgrade is needed.
         *
         * @param name the name of the requested {@link ObjectStore}
         * @param type the type of the {@link ObjectStore}
         * @param <K>  the type of the {@link ObjectStore} key
         * @param <V>  the type of the {@link ObjectStore} values
         * @return an empty {@link Optional} if the {@link ObjectStore} does not exists,
         *         or the instance in an {@link Optional} if the {@link ObjectStore} exists.
         * @see ObjectStore
         */
        @Override
        public <K, V> Optional<ObjectStore<K, V>> getObjectStore(final String name,
                                                                 final ObjectStore.Type<K, V> type) {
            // Returns empty for any name that was not created during an upgrade.
            return this.upgradable.getObjectStore(name, type);
        }


        /**
         * Build a {@link VersionedImpl} from a {@link ObjectStorage.Upgradable} instance.
         *
         * @param upgradable the upgradable object to build
         * @return the built object storage
         */
        private static VersionedImpl from(final ObjectStorage.Upgradable upgradable) {
            return new VersionedImpl(upgradable);
        }
    }


    /**
     * This class is the default implementation of {@link ObjectStorage.Upgradable}.
     * Once the upgrade is completed, the {@link ObjectStorage.Upgradable} instance must
     * be converted into a {@link ObjectStorage.Versioned} one as the upgrade process
     * for that object must be finished.
     *
     * @see android.content.Context#getSharedPreferences(String, int)
     * @see ObjectStorage.Upgradable
     * @see ObjectStorage
     */
    private static class UpgradableImpl implements ObjectStorage.Upgradable {

        /**
         * These keys share the preferences file with the store data. Store entries are keyed as
         * "OBJECT_STORE_{name}", so they cannot clash with these two.
         */
        private static final String VERSION = "OBJECT_STORAGE_VERSION";
        private static final String STORES = "OBJECT_STORAGE_STORES";
        private static final String TAG = "UpgradableImpl";

        private final SharedPreferences sharedPreferences;

        /**
         * Create a {@link UpgradableImpl} instance backed by the given preferences.
         *
         * @param sharedPreferences the storage to make an upgrade with.
         * @see android.content.Context#getSharedPreferences(String, int)
         * @see ObjectStore
         */
        private UpgradableImpl(final SharedPreferences sharedPreferences) {
            this.sharedPreferences = sharedPreferences;
        }


        /**
         * This method creates an {@link ObjectStore}. If the {@link ObjectStore} already exists,
         * an empty {@link Optional} is returned.
         *
         * @param name the name of the {@link ObjectStore} to create
         * @param type the type of the {@link ObjectStore}
         * @param <K>  the type of the {@link ObjectStore} key
         * @param <V>  the type of the {@link ObjectStore} values
         * @return an empty {@link Optional} if the {@link ObjectStore} already exits,
         *         or a present {@link Optional} if the {@link ObjectStore} does not
         *         exists and is created.
         * @see Optional
         * @see ObjectStore
         * @see #deleteObjectStore(String)
         * @see #getObjectStore(String, Type)
         */
        @Override
        public <K, V> Optional<ObjectStore<K, V>> createObjectStore(final String name,
                                                                    final ObjectStore.Type<K, V> type) {
            // The set is a copy, so adding to it changes nothing until putStores writes it back.
            Set<String> stores = getStores();

            // Duplicate names are rejected, and the existing store's data is left untouched.
            if (stores.contains(name)) {
                Logger.w(TAG, "Object storage already contains store with name " + name);

                return Optional.empty();
            }

            // Only the name is recorded. The data entry appears on the first write; until then
            // reads see an empty map.
            stores.add(name);
            putStores(stores);

            return Optional.of(ObjectStoreImpl.from(this.sharedPreferences, name, type));
        }


        /**
         * This method gets an existing {@link ObjectStore}. If the {@link ObjectStore} does not exist,
         * an empty {@link Optional} is returned.
         *
         * @param name the name of the requested {@link ObjectStore}
         * @param type the type of the {@link ObjectStore}
         * @param <K>  the type of the {@link ObjectStore} key
         * @param <V>  the type of the {@link ObjectStore} values
         * @return an empty {@link Optional} if the {@link ObjectStore} does not exist,
         *         or a present {@link Optional} if the {@link ObjectStore} exists.
         * @see Optional
         * @see ObjectStore
         * @see #deleteObjectStore(String)
         * @see #createObjectStore(String, Type)
         */
        @Override
        public <K, V> Optional<ObjectStore<K, V>> getObjectStore(final String name,
                                                                 final ObjectStore.Type<K, V> type) {
            // Existence is decided by the name index alone, not by whether a data entry is
            // present.
            if (this.getStores().contains(name)) {
                return Optional.of(ObjectStoreImpl.from(this.sharedPreferences, name, type));
            }

            Logger.w(TAG, "Object storage does not contain store with name " + name);

            return Optional.empty();
        }


        /**
         * Delete an {@link ObjectStore} in this {@link ObjectStorage}.
         * This method first deletes the stored data of the {@link ObjectStore}
         * then removes its name from the index.
         *
         * @param name the name of the {@link ObjectStore} to remove
         * @see #deleteAllObjectStores()
         * @see #createObjectStore(String, Type)
         * @see #getObjectStore(String, Type)
         */
        @Override
        public void deleteObjectStore(final String name) {
            Set<String> stores = getStores();

            // Data is removed only for indexed names. An unknown name leaves the index content
            // unchanged.
            if (stores.contains(name)) {
                new ObjectStoreImpl<>(this.sharedPreferences, name, null, null).delete();
            }

            stores.remove(name);
            this.putStores(stores);

            // When the last store goes, the index key is dropped altogether, leaving only the
            // version.
            if (stores.isEmpty()) {
                this.removeStores();
            }
        }


        /**
         * Delete all {@link ObjectStore}s in this {@link ObjectStorage} instance.
         * This method deletes all object stores and then removes the index.
         *
         * @see #deleteObjectStore(String)
         */
        @Override
        public void deleteAllObjectStores() {
            // Iterates a copy of the index, so deleting entries while looping is fine. The version
            // entry is kept.
            for (String store : getStores()) {
                new ObjectStoreImpl<>(this.sharedPreferences, store, null, null).delete();
            }

            this.removeStores();
        }


        /**
         * Remove all entries in the {@link android.content.SharedPreferences},
         * including the version and the index.
         *
         * @see #deleteAllObjectStores()
         */
        @Override
        public void clear() {
            // This also drops the version, so getVersion reads 0 afterwards until a version is
            // written again.
            this.sharedPreferences.edit().clear().apply();
        }


        /**
         * Get the version of the {@link ObjectStorage} instance.
         * This version is bound to the given instance.
         *
         * @return the version of this object storage
         * @see ObjectStorage
         * @see ObjectStore
         */
        @Override
        public int getVersion() {
            // 0 is the value for storage that has never been opened, so any requested version of 1
            // or more triggers an upgrade on first open.
            return this.sharedPreferences.getInt(VERSION, 0);
        }


        /**
         * Set the version of the {@link ObjectStorage} instance.
         * This version is bound to the given instance.
         *
         * @param version the new version of this object storage
         */
        public void setVersion(final int version) {
            this.sharedPreferences.edit().putInt(VERSION, version).apply();
        }

        /**
         * Get the stores as a {@link Set}.
         * Returning a copy ensures all modifications to be done here.
         *
         * @return all stores
         */
        private Set<String> getStores() {
            // The set returned by getStringSet must not be modified in place, so callers get a
            // copy they may edit. A missing key yields an empty set.
            return new HashSet<>(this.sharedPreferences.getStringSet(STORES, new HashSet<>()));
        }

        /**
         * Put the stores as a string set.
         *
         * @param stores all the stores names
         */
        private void putStores(final Set<String> stores) {
            // Writes the caller's set as given; callers here always pass their own copy.
            this.sharedPreferences.edit().putStringSet(STORES, stores).apply();
        }

        /**
         * Clear the stores.
         */
        private void removeStores() {
            // Removes only the index key; store data and version stay.
            this.sharedPreferences.edit().remove(STORES).apply();
        }


        /**
         * Build a {@link UpgradableImpl} instance from a
         * {@link android.content.SharedPreferences} instance.
         *
         * @param sharedPreferences the storage to open as a {@link UpgradableImpl}
         * @return the upgradable implementation
         * @see android.content.Context#getSharedPreferences(String, int)
         */
        private static UpgradableImpl from(final SharedPreferences sharedPreferences) {
            return new UpgradableImpl(sharedPreferences);
        }
    }
}
