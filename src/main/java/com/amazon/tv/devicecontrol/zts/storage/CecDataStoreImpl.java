/*
 * Keeps CEC device data in three object stores opened from one versioned ObjectStorage: one slot
 * for the raw EDID string, timestamped CecData records keyed by logical address, and footprint
 * records carrying status flags under that same key. The static from methods open or upgrade the
 * storage, check that each store exists and build the instance. Reading all records drops and
 * deletes any older than the expiry window, and a status query joins fresh records to footprint
 * records flagged with that status. markAs finds the record whose footprint matches, merges the
 * new status into any flags already stored for its address and saves the result. Every read goes
 * back to the stores, so the instance holds no cached data.
 */
package com.amazon.tv.devicecontrol.zts.storage;

import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.persitence.ObjectStorage;
import com.amazon.tv.devicecontrol.persitence.ObjectStore;
import com.amazon.tv.devicecontrol.repository.objectstorage.ObjectStorageException;
import com.amazon.tv.devicecontrol.util.ListUtils;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.Optional;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import lombok.Data;

public class CecDataStoreImpl implements CecDataStore {
    // 1 day in millis
    private static final long DEFAULT_DATA_EXPIRATION_TIME = TimeUnit.DAYS.toMillis(1);
    private static final String TAG = "CecDataStoreImpl";

    /**
     * Storage name opened at schema version 2; the three store names below must match those
     * created in the upgrade callback and looked up afterwards.
     */
    private static final String NAME = "cec_data_store";
    private static final String EDID_STORE = "EDID";
    private static final String RECORDS_STORE = "RECORDS";
    private static final String FOOTPRINT_RECORDS_STORE = "FOOTPRINT_RECORDS";
    /**
     * Only key ever used in the EDID store, so each putRawEdid overwrites the previous value.
     */
    private static final String KEY_RAW_EDID = "RAW_EDID";

    private final ObjectStore<String, String> edidStore;
    /**
     * Keyed by logical address, so a newer CecData for the same address replaces the older one and
     * its timestamp.
     */
    private final ObjectStore<Integer, CecDataRecord> cecDataRecordStore;
    /**
     * Uses the same logical-address key as the record store, which is how markAs ties a status to
     * a record.
     */
    private final ObjectStore<Integer, CecDataFootprintRecord> cecDataFootprintRecordStore;
    private final ICurrentTimeProvider currentTimeProvider;
    private final IMetricsReporter metricsReporter;

    /**
     * Expiry window in milliseconds; a record stays fresh only while its age is strictly less than
     * this.
     */
    private final long dataExpirationTime;

    /**
     * Private so that a custom expiry can only be given through the four-argument from factory.
     */
    private CecDataStoreImpl(ObjectStore<String, String> edidStore,
                             ObjectStore<Integer, CecDataRecord> cecDataRecordStore,
                             ObjectStore<Integer, CecDataFootprintRecord> cecDataFootprintRecordStore,
                             ICurrentTimeProvider currentTimeProvider,
                             IMetricsReporter metricsReporter,
                             long dataExpirationTime) {
        this.edidStore = edidStore;
        this.cecDataRecordStore = cecDataRecordStore;
        this.cecDataFootprintRecordStore = cecDataFootprintRecordStore;
        this.currentTimeProvider = currentTimeProvider;
        this.metricsReporter = metricsReporter;
        this.dataExpirationTime = dataExpirationTime;
    }

    public CecDataStoreImpl(ObjectStore<String, String> edidStore,
                            ObjectStore<Integer, CecDataRecord> cecDataRecordStore,
                            ObjectStore<Integer, CecDataFootprintRecord> cecDataFootprintRecordStore,
                            ICurrentTimeProvider currentTimeProvider,
                            IMetricsReporter metricsReporter) {
        this(edidStore, cecDataRecordStore, cecDataFootprintRecordStore, currentTimeProvider, metricsReporter, DEFAULT_DATA_EXPIRATION_TIME);
    }

    /**
     * @see CecDataStore#putRawEdid(String)
     */
    @Override
    public synchronized void putRawEdid(String rawEdid) {
        edidStore.put(KEY_RAW_EDID, rawEdid);
    }

    /**
     * @see CecDataStore#getRawEdid()
     */
    @Override
    public synchronized String getRawEdid() {
        // The second argument is the fallback returned when no raw EDID has been stored.
        return edidStore.get(KEY_RAW_EDID, "");
    }


    /**
     * @see CecDataStore#put(Dtos.CecData)
     */
    @Override
    public synchronized void put(Dtos.CecData cecData) {
        // A null CecData is ignored by store rather than written.
        store(cecData);
    }


    /**
     * @see CecDataStore#getAll()
     */
    @Override
    public synchronized Collection<Dtos.CecData> getAll() {
        // With the default one-day window, a record stored at time 0 is kept when read at
        // 86,399,999 ms but dropped at 86,400,000 ms, and each dropped record adds one to the
        // stale-device counter.
        HashMap<Integer, CecDataRecord> freshRecords = getFreshRecords(loadRecords());
        // Rewrites the record store with only the fresh entries, so stale records are deleted for
        // good; footprint records are not touched here.
        storeRecords(freshRecords);
        return ListUtils.toList(freshRecords.values(), CecDataRecord::getCecData);
    }

    /**
     * @see CecDataStore#getAll(Status)
     */
    @Override
    public synchronized Collection<Dtos.CecData> getAll(Status status) {
        // Footprints of every footprint record whose status pack has the requested flag set.
        final List<Dtos.CecDataFootprint> footprints = ListUtils.toList(
                ListUtils.filter(loadFootprintRecords().values(), r -> r.getStatus().is(status)),
                CecDataFootprintRecord::getCecDataFootprint
        );
        // Goes through getAll(), so it also prunes stale records and returns only fresh CecData
        // whose footprint equals a flagged one; the nested call works because the method lock is
        // reentrant.
        return ListUtils.filter(getAll(), cecData -> footprints.contains(footprint(cecData)));
    }

    /**
     * @see CecDataStore#markAs(Dtos.CecDataFootprint, Status)
     */
    @Override
    public synchronized void markAs(final Dtos.CecDataFootprint footprint, final Status status) {
        if (footprint != null) {
            // Scans all stored records, including stale ones not yet pruned, for the first whose
            // computed footprint equals the given one.
            final Map.Entry<Integer, CecDataRecord> recordEntry = ListUtils.firstOrDefault(
                    loadRecords().entrySet(),
                    e -> footprint.equals(footprint(e.getValue().getCecData()))
            );
            final Map<Integer, CecDataFootprintRecord> footRecords = loadFootprintRecords();
            final Optional<Integer> key = Optional.of(recordEntry).map(Map.Entry::getKey);
            // Starts from the flags already stored for that address, or from none, so statuses add
            // up: marking PROCESSED and then UNSUPPORTED leaves both set.
            final StatusPack record = key.map(footRecords::get)
                    .map(CecDataFootprintRecord::getStatus)
                    .orElse(StatusPack.none());
            // On a match the footprint record at that logical address is replaced, with a new
            // timestamp; with no match it only logs and stores nothing.
            key.ifPresentOrElse(
                    k -> store(k, footprint, record.add(status)),
                    () -> Logger.wtf(TAG, "Could not find CecData record matching footprint from response.")
            );
        }
    }

    /**
     * @see CecDataStore#getDiscoveryTimeOf(Dtos.CecData)
     */
    @Override
    public long getDiscoveryTimeOf(Dtos.CecData cecData) {
        // Unlike getAll, this reads records without the freshness filter and without the lock, and
        // returns the first equal record's timestamp or -1.
        return ListUtils.first(
                loadRecords().values(),
                r -> r.getCecData().equals(cecData)
        )
                .map(CecDataRecord::getTimestamp)
                .orElse(-1L);
    }

    /**
     * Filters the entries map to only those with valid timestamps
     *
     * @param entries contains all entries written to the map
     * @return the filtered map of only valid entries
     */
    private HashMap<Integer, CecDataRecord> getFreshRecords(Map<Integer, CecDataRecord> entries) {
        HashMap<Integer, CecDataRecord> validMap = new HashMap<>();

        for (Map.Entry<Integer, CecDataRecord> entry : entries.entrySet()) {
            CecDataRecord record = entry.getValue();
            // The current time is read again for each record, and the comparison is strict, so age
            // equal to the window counts as stale.
            if ((currentTimeProvider.getCurrentTimestampMillis() - record.getTimestamp()) < dataExpirationTime) {
                validMap.put(entry.getKey(), entry.getValue());
            } else {
                metricsReporter.recordCounterMetric(Metrics.Zts.STALE_CEC_DEVICE_DETECTED);
            }
        }
        return validMap;
    }

    /**
     * @see CecDataStore#clearEverything()
     */
    @Override
    public void clearEverything() {
        // Not synchronized; empties all three stores, so footprint statuses are lost together with
        // the records.
        edidStore.clear();
        cecDataRecordStore.clear();
        cecDataFootprintRecordStore.clear();
    }

    private Map<Integer, CecDataRecord> loadRecords() {
        return cecDataRecordStore.getAll();
    }

    private Map<Integer, CecDataFootprintRecord> loadFootprintRecords() {
        return cecDataFootprintRecordStore.getAll();
    }

    private void storeRecords(Map<Integer, CecDataRecord> records) {
        // Clearing first is what removes keys that are no longer in the given map; putting alone
        // would leave stale entries behind.
        cecDataRecordStore.clear();
        for (Map.Entry<Integer, CecDataRecord> e : records.entrySet()) {
            cecDataRecordStore.put(e.getKey(), e.getValue());
        }
    }

    private void store(Dtos.CecData cecData) {
        if (cecData != null) {
            // The logical address is the key, and the new record takes its timestamp now, which
            // restarts the expiry window for that address.
            cecDataRecordStore.put(cecData.getLogicalAddress(), new CecDataRecord(cecData));
        }
    }

    private void store(int logicalAddress, final Dtos.CecDataFootprint footprint, final StatusPack status) {
        // Replaces the whole footprint record, so the status pack passed in must already hold any
        // earlier flags that should survive.
        cecDataFootprintRecordStore.put(logicalAddress, new CecDataFootprintRecord(footprint, status));
    }

    private static Dtos.CecDataFootprint footprint(Dtos.CecData cecData) {
        return new Dtos.CecDataFootprint(cecData);
    }

    /**
     * Mutable pair of flags, one per Status value; add and remove change this instance and return
     * it so calls can be chained.
     */
    private static class StatusPack {
        private boolean processed;
        private boolean unsupported;

        private StatusPack(boolean processed, boolean unsupported) {
            this.processed = processed;
            this.unsupported = unsupported;
        }

        public StatusPack add(Status status) {
            // OR-ing means add can only set flags; a flag that is already set stays set.
            this.processed |= isProcessed(status);
            this.unsupported |= isUnsupported(status);
            return this;
        }

        public StatusPack remove(Status status) {
            // Clears only the flag for the given status and leaves the other one as it was.
            this.processed &= !isProcessed(status);
            this.unsupported &= !isUnsupported(status);
            return this;
        }

        public boolean is(Status status) {
            switch (status) {
                case PROCESSED:
                    return processed;
                case UNSUPPORTED:
                    return unsupported;
                default:
                    return false;
            }
        }

        /**
         * Builds a pack with exactly the flag for the given status set.
         */
        public static StatusPack from(Status status) {
            return new StatusPack(isProcessed(status), isUnsupported(status));
        }

        public static StatusPack none() {
            return new StatusPack(false, false);
        }

        private static boolean isProcessed(Status status) {
            return status == Status.PROCESSED;
        }

        private static boolean isUnsupported(Status status) {
            return status == Status.UNSUPPORTED;
        }
    }

    //Record to be stored in ObjectStorage with the timestamp
    @Data
    private final class CecDataRecord {
        private final Dtos.CecData cecData;
        private final long timestamp;

        /**
         * The timestamp is taken at construction, so it marks when the record was created for
         * storage.
         */
        CecDataRecord(Dtos.CecData cecData) {
            this.cecData = cecData;
            this.timestamp = currentTimeProvider.getCurrentTimestampMillis();
        }
    }

    @Data
    private final class CecDataFootprintRecord {
        private final Dtos.CecDataFootprint cecDataFootprint;
        private final StatusPack status;
        private final long timestamp;

        /**
         * Like CecDataRecord, takes its timestamp from the enclosing store's time provider when
         * built.
         */
        CecDataFootprintRecord(Dtos.CecDataFootprint cecDataFootprint, StatusPack status) {
            this.cecDataFootprint = cecDataFootprint;
            this.status = status;
            this.timestamp = currentTimeProvider.getCurrentTimestampMillis();
        }
    }

    /**
     * Uses the one-day default expiry.
     */
    public static CecDataStore from(ObjectStorage storage,
                                    ICurrentTimeProvider currentTimeProvider,
                                    IMetricsReporter metricsReporter) {
        return from(storage, currentTimeProvider, metricsReporter, DEFAULT_DATA_EXPIRATION_TIME);
    }

    public static CecDataStore from(ObjectStorage storage,
                                    ICurrentTimeProvider currentTimeProvider,
                                    IMetricsReporter metricsReporter,
                                    long dataExpirationTime) {

        // Schema version requested from storage; the upgrade callback brings older versions up to
        // it.
        final int version = 2;

        final ObjectStore.Type<String, String> edidStoreType =
                ObjectStore.Type.of(String.class, String.class);
        final ObjectStore.Type<Integer, CecDataRecord> cecDataRecordStoreType =
                ObjectStore.Type.of(Integer.class, CecDataRecord.class);
        final ObjectStore.Type<Integer, CecDataFootprintRecord> cecDataFootprintRecordStoreType =
                ObjectStore.Type.of(Integer.class, CecDataFootprintRecord.class);

        final Optional<ObjectStorage.Versioned> optVersioned = storage.open(NAME, version,
                (upgradable) -> {
                    // Case 0 has no break, so a version-0 storage is cleared and then gets the
                    // same three stores as version 1; any other reported version runs no steps.
                    switch (upgradable.getVersion()) {
                        case 0:
                            upgradable.clear();
                        case 1:
                            upgradable.createObjectStore(EDID_STORE, edidStoreType);
                            upgradable.createObjectStore(RECORDS_STORE, cecDataRecordStoreType);
                            upgradable.createObjectStore(FOOTPRINT_RECORDS_STORE, cecDataFootprintRecordStoreType);
                            break;
                        default:
                            // No upgrade steps for any other version
                            break;
                    }
                }
        );
        // Throws ObjectStorageException if opening failed, before any get() on the empty Optional.
        assertVersioned(optVersioned, version);

        final Optional<ObjectStore<String, String>> optEdidStore =
                optVersioned.get().getObjectStore(EDID_STORE, edidStoreType);
        final Optional<ObjectStore<Integer, CecDataRecord>> optCecDataRecordStore = optVersioned
                .get().getObjectStore(RECORDS_STORE, cecDataRecordStoreType);
        final Optional<ObjectStore<Integer, CecDataFootprintRecord>> optFootprintRecordStore =
                optVersioned.get().getObjectStore(FOOTPRINT_RECORDS_STORE, cecDataFootprintRecordStoreType);

        // Each check throws with the missing store's name, so the get() calls below run only when
        // all three stores exist.
        assertStore(optEdidStore, EDID_STORE);
        assertStore(optCecDataRecordStore, RECORDS_STORE);
        assertStore(optFootprintRecordStore, FOOTPRINT_RECORDS_STORE);

        return new CecDataStoreImpl(
                optEdidStore.get(),
                optCecDataRecordStore.get(),
                optFootprintRecordStore.get(),
                currentTimeProvider,
                metricsReporter,
                dataExpirationTime);
    }

    /**
     * The message names both the storage and the requested version.
     */
    private static void assertVersioned(Optional<ObjectStorage.Versioned> optVersioned, int version) {
        if (!optVersioned.isPresent()) {
            throw new ObjectStorageException(String.format(
                    Locale.ROOT,
                    "Could not create ObjectStorage %s with invalid version %d",
                    NAME, version
            ));
        }
    }

    /**
     * Generic so that one helper can check all three store types.
     */
    private static <K, V> void assertStore(Optional<ObjectStore<K, V>> optObjectStore, String name) {
        if (!optObjectStore.isPresent()) {
            throw new ObjectStorageException(String.format(
                    Locale.ROOT,
                    "ObjectStorage %s does not contain ObjectStore %s",
                    NAME, name
            ));
        }
    }
}
