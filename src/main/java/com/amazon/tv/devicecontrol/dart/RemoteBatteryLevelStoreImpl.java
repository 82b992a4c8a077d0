/*
 * Keeps the last battery level reported for each device address in a String-to-Integer object
 * store and reports the lowest one. The store is either passed in ready-made or opened from
 * ObjectStorage. In that case the constructor opens the named storage at version 1, creates the
 * store during setup, and throws ObjectStorageException if either step returns nothing.
 * storeBatteryLevel and removeEntry each change one address, while getMinBatteryLevel reads every
 * stored value.
 */
package com.amazon.tv.devicecontrol.dart;

import com.amazon.tv.devicecontrol.persitence.ObjectStorage;
import com.amazon.tv.devicecontrol.persitence.ObjectStore;
import com.amazon.tv.devicecontrol.repository.objectstorage.ObjectStorageException;
import com.amazon.tv.devicecontrol.util.ListUtils;
import com.amazon.tv.devicecontrol.util.Optional;

import java.util.Locale;

public class RemoteBatteryLevelStoreImpl implements RemoteBatteryLevelStore {
    private static final String REMOTE_BATTERY_LEVEL_STORE = "remote_battery_level_store";
    private static final String DASH_REPLENISHMENT_STORAGE = "dash_replenishment_storage";
    /**
     * Returned by getMinBatteryLevel when nothing is stored. The tracker stores only levels of
     * zero or more, so -1 can never be confused with a real reading.
     */
    private static final int INVALID_BATTERY_LEVEL = -1;
    private final ObjectStore<String, Integer> store;

    public RemoteBatteryLevelStoreImpl(final ObjectStore<String, Integer> store) {
        this.store = store;
    }

    public RemoteBatteryLevelStoreImpl(final ObjectStorage objectStorage) {
        final ObjectStore.Type<String, Integer> objectStoreType = ObjectStore.Type.of(String.class, Integer.class);
        final Optional<ObjectStorage.Versioned> versionedOptional = objectStorage.open(DASH_REPLENISHMENT_STORAGE,
                1,
                (storage) -> {
                    // The store is created only when the callback sees version 0, that is, a
                    // storage that has never been set up before.
                    if (storage.getVersion() == 0) {
                        storage.createObjectStore(REMOTE_BATTERY_LEVEL_STORE, objectStoreType);
                    }
                });
        // These checks fail fast so that the get() calls below never run on an empty Optional.
        assertVersioned(versionedOptional, 1);
        final Optional<ObjectStore<String, Integer>> store =
                versionedOptional.get().getObjectStore(REMOTE_BATTERY_LEVEL_STORE, objectStoreType);
        assertStore(store, REMOTE_BATTERY_LEVEL_STORE);
        this.store = store.get();
    }

    private static void assertVersioned(final Optional<ObjectStorage.Versioned> versioned, final int version) {
        if (!versioned.isPresent()) {
            throw new ObjectStorageException(
                    String.format(Locale.ROOT, "Could not create ObjectStorage %s with invalid version %d",
                            DASH_REPLENISHMENT_STORAGE,
                            version));
        }
    }

    private static <K, V> void assertStore(final Optional<ObjectStore<K, V>> store, final String storeName) {
        if (!store.isPresent()) {
            throw new ObjectStorageException(
                    String.format(Locale.ROOT, "ObjectStorage %s does not contain ObjectStore %s",
                            DASH_REPLENISHMENT_STORAGE,
                            storeName));
        }
    }

    @Override
    public void storeBatteryLevel(final String address, final int batteryLevel) {
        // The tracker passes the remote device's own address as the key.
        store.put(address, batteryLevel);
    }

    @Override
    public int getMinBatteryLevel() {
        // Scans all stored values, so {A: 40, B: 75} gives 40. With no entries the Optional is
        // empty and -1 is returned.
        return ListUtils.min(store.getAll().values(), Integer::compareTo).orElse(INVALID_BATTERY_LEVEL);
    }

    @Override
    public void removeEntry(final String address) {
        store.remove(address);
    }
}
