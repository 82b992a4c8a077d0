/*
 * Backs the device info store with a named, versioned object storage that the static factory opens
 * at version 3, running upgrade steps on the way. The factory fails with ObjectStorageException if
 * either the storage or its object store cannot be obtained. Each instance method forwards to that
 * single object store while holding the instance lock.
 */
package com.amazon.tv.devicecontrol.repository.deviceinfo;

import com.amazon.tv.devicecontrol.commons.DiscoveryContract;
import com.amazon.tv.devicecontrol.persitence.ObjectStorage;
import com.amazon.tv.devicecontrol.persitence.ObjectStore;
import com.amazon.tv.devicecontrol.repository.objectstorage.ObjectStorageException;
import com.amazon.tv.devicecontrol.util.Optional;

import java.util.Locale;
import java.util.Map;

public class DeviceInfoStoreImpl implements DeviceInfoStore {

    private static final String OBJECT_STORE = "DEVICE_INFO";
    private static final String NAME = "device_info_store";

    private final ObjectStore<DiscoveryContract.PhysicalAddress, Item> objectStore;

    private DeviceInfoStoreImpl(ObjectStore<DiscoveryContract.PhysicalAddress, Item> objectStore) {
        this.objectStore = objectStore;
    }

    @Override
    public synchronized void put(DiscoveryContract.PhysicalAddress address, Item info) {
        objectStore.put(address, info);
    }

    @Override
    public synchronized Item get(DiscoveryContract.PhysicalAddress address) {
        return objectStore.get(address);
    }

    @Override
    public synchronized Map<DiscoveryContract.PhysicalAddress, Item> getAll() {
        return objectStore.getAll();
    }

    @Override
    public synchronized void clear() {
        objectStore.delete();
    }

    @Override
    public synchronized Optional<Item> remove(DiscoveryContract.PhysicalAddress physicalAddress) {
        // A missing address yields an empty Optional, because a null result from the object store
        // is wrapped with ofNullable.
        return Optional.ofNullable(objectStore.remove(physicalAddress));
    }


    public static DeviceInfoStore from(ObjectStorage objectStorage) {
        ObjectStore.Type type = ObjectStore.Type.of(DiscoveryContract.PhysicalAddress.class, DeviceInfoStore.Item.class);
        Optional<ObjectStorage.Versioned> versioned = objectStorage.open(NAME, 3, v -> {
            // upgrade steps fall through to the current version
            switch (v.getVersion()) {
                // Cases fall through. From version 0 the storage is cleared, the store created,
                // then cleared and created again. From 1 the store is created, then cleared and
                // recreated. From 2 it is cleared and recreated. Any other version, including 3,
                // does nothing.
                case 0:
                    v.clear();
                case 1:
                    v.createObjectStore(OBJECT_STORE, type);
                case 2:
                    v.clear();
                    v.createObjectStore(OBJECT_STORE, type);
                default:
                    break;
            }
        });
        // Fails fast when open returns empty, so versioned.get() below is only reached when a
        // value is present.
        assertVersioned(versioned, 3);

        Optional<ObjectStore<DiscoveryContract.PhysicalAddress, Item>> objectStore =
                versioned.get().getObjectStore(OBJECT_STORE, type);
        // Likewise fails if the opened storage has no store with this name and key/value type.
        assertStore(objectStore, OBJECT_STORE);
        return new DeviceInfoStoreImpl(objectStore.get());
    }

    private static void assertVersioned(Optional<ObjectStorage.Versioned> versioned, int version) {
        if (!versioned.isPresent()) {
            throw new ObjectStorageException(
                String.format(Locale.ROOT, "Could not create ObjectStorage %s with invalid version %d", NAME, version));
        }
    }

    private static <K, V> void assertStore(Optional<ObjectStore<K, V>> objectStore, String storeName) {
        if (!objectStore.isPresent()) {
            throw new ObjectStorageException(
                String.format(Locale.ROOT, "ObjectStorage %s does not contain ObjectStore %s", NAME, storeName));
        }
    }
}
