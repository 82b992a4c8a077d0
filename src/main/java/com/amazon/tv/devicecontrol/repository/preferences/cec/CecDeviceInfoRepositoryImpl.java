/*
 * Stores discovered CEC device records in SharedPreferences, writing each field under its own key
 * built from a field prefix plus the device id, and keeping the set of known ids in an Index. Each
 * record also carries a sync status string that moves between four states: new devices start
 * READY_TO_SYNC, setInSync marks them IN_SYNC, a successful sync turns IN_SYNC into SYNCED and a
 * failed one turns it back to READY_TO_SYNC. Re-setting a SYNCED device makes it UNSYNCED, and
 * forceSync moves UNSYNCED devices back to READY_TO_SYNC. Multi-field writes, reads and removals
 * lock on the shared preferences object.
 */
package com.amazon.tv.devicecontrol.repository.preferences.cec;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.cecagent.Constants;
import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo;
import com.amazon.tv.devicecontrol.cecagent.IHdmiDeviceInfo;
import com.amazon.tv.devicecontrol.repository.preferences.SharedPreferencesRepository;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.devicecontrol.util.ListUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Shared preferences based implementation for {@link CecDeviceInfoRepository}.
 */
public class CecDeviceInfoRepositoryImpl extends SharedPreferencesRepository implements CecDeviceInfoRepository {
    private static final String TAG = "CecDeviceInfoRepository";

    /**
     * Sync status values; getAllReadyToSync only returns READY_TO_SYNC records, so UNSYNCED ones
     * wait until forceSync promotes them.
     */
    private static final String UNSYNCED = "UNSYNCED";
    private static final String SYNCED = "SYNCED";
    private static final String READY_TO_SYNC = "READY_TO_SYNC";
    private static final String IN_SYNC = "IN_SYNC";

    /**
     * Key prefixes; the stored key is prefix plus device id, so a device id of "-42" stores its
     * name under "OSD_NAME-42".
     */
    private static final String KEY_LOGICAL_ADDR = "LOGICAL_ADDRESS";
    private static final String KEY_DEVICE_TYPE = "DEVICE_TYPE";
    private static final String KEY_PHYSICAL_ADDR = "PHYSICAL_ADDR";
    private static final String KEY_VENDOR_ID = "VENDOR_ID";
    private static final String KEY_OSD_NAME = "OSD_NAME";
    private static final String KEY_CEC_VERSION = "CEC_VERSION";
    private static final String KEY_SCAN_TIMESTAMP = "SCAN_TIMESTAMP";
    private static final String KEY_SYNC_STATUS = "SYNC_STATUS";

    private final UserDataSyncJobScheduler userDataSyncJobScheduler;
    /**
     * Holds the id of every stored record; getAll, contains and the status filters enumerate
     * devices only through it.
     */
    private final Index index;

    public CecDeviceInfoRepositoryImpl(final UserDataSyncJobScheduler userDataSyncJobScheduler,
                                       final SharedPreferences sharedPreferences) {
        super(sharedPreferences);
        this.userDataSyncJobScheduler = userDataSyncJobScheduler;
        index = new Index(sharedPreferences);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String set(final IHdmiDeviceInfo hdmiDeviceInfo) {
        // The id is the decimal form of the info's hashCode, so any two infos with equal hash
        // codes share one record and the later set overwrites the earlier fields.
        String deviceId = String.valueOf(hdmiDeviceInfo.hashCode());

        synchronized (sharedPreferences) {
            setLogicalAddress(deviceId, hdmiDeviceInfo.getLogicalAddress());
            setDeviceType(deviceId, hdmiDeviceInfo.getType());
            setPhysicalAddress(deviceId, hdmiDeviceInfo.getPhysicalAddress());
            setVendorId(deviceId, hdmiDeviceInfo.getCecVendorId());
            setOsdName(deviceId, hdmiDeviceInfo.getOsdName());
            setCecVersion(deviceId, hdmiDeviceInfo.getCecVersion());
            setUnixTimestampMs(deviceId, hdmiDeviceInfo.getUnixTimestampMs());

            // A record that was already synced but is written again becomes UNSYNCED; records in
            // any other state keep their status.
            if (getSyncStatus(deviceId).equals(SYNCED)) {
                setSyncStatus(deviceId, UNSYNCED);
            }

            // A new id has no status yet (empty string), so the check above never fires for it; it
            // is indexed, made READY_TO_SYNC and a sync job is scheduled right away.
            if (!index.contains(deviceId)) {
                index.add(deviceId);
                setSyncStatus(deviceId, READY_TO_SYNC);
                userDataSyncJobScheduler.schedule();
            }

            return deviceId;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IHdmiDeviceInfo get(String deviceId) {
        // Missing keys fall back to defaults, so an unknown id yields a filled object rather than
        // null: logical address 15, unknown type, invalid physical address, vendor 0, empty name,
        // unknown version and timestamp 0.
        HdmiDeviceInfo hdmiDeviceInfo = new HdmiDeviceInfo();

        // Locking on the same object as set and remove keeps a concurrent write from mixing old
        // and new fields into one result.
        synchronized (sharedPreferences) {
            hdmiDeviceInfo.setLogicalAddress(getLogicalAddress(deviceId));
            hdmiDeviceInfo.setDeviceType(getDeviceType(deviceId));
            hdmiDeviceInfo.setPhysicalAddress(getPhysicalAddress(deviceId));
            hdmiDeviceInfo.setVendor(getVendorId(deviceId));
            hdmiDeviceInfo.setOsdName(getOsdName(deviceId));
            hdmiDeviceInfo.setCecVersion(getCecVersion(deviceId));
            hdmiDeviceInfo.setUnixTimestampMs(getUnixTimestampMs(deviceId));
        }

        return hdmiDeviceInfo;
    }

    /**
     * Loads one record per id, in the iteration order of the given collection.
     */
    private List<IHdmiDeviceInfo> get(Collection<String> deviceIds) {
        return ListUtils.select(deviceIds, deviceId -> this.get(deviceId));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<IHdmiDeviceInfo> getAll() {
        return this.get(index.get());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<IHdmiDeviceInfo> getAllReadyToSync() {
        // The index is filtered by status first, so only READY_TO_SYNC records are loaded.
        return this.get(
                ListUtils.filter(
                        index.get(),
                        entry -> this.getSyncStatus(entry).equals(READY_TO_SYNC)));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setInSync(final List<IHdmiDeviceInfo> hdmiDeviceInfos) {
        for (IHdmiDeviceInfo hdmiDeviceInfo : hdmiDeviceInfos) {
            // Recomputes the id the same way set does, so each info must have the same hash code
            // it had when it was stored.
            String deviceId = String.valueOf(hdmiDeviceInfo.hashCode());
            setSyncStatus(deviceId, IN_SYNC);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSuccessfulSync(long unixTimestampMs) {
        // Only records currently IN_SYNC are promoted to SYNCED; READY_TO_SYNC records that
        // arrived during the sync keep their status.
        for (String entry : ListUtils.filter(index.get(), deviceId -> getSyncStatus(deviceId).equals(IN_SYNC))) {
            setSyncStatus(entry, SYNCED);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onUnsuccessfulSync(long unixTimestampMs) {
        // Records that were IN_SYNC go back to READY_TO_SYNC, so the next getAllReadyToSync
        // returns them again.
        for (String entry : ListUtils.filter(index.get(), deviceId -> getSyncStatus(deviceId).equals(IN_SYNC))) {
            setSyncStatus(entry, READY_TO_SYNC);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void forceSync() {
        // Promotes UNSYNCED records; the job below is scheduled even when no record changed.
        for (String entry : ListUtils.filter(index.get(), deviceId -> getSyncStatus(deviceId).equals(UNSYNCED))) {
            setSyncStatus(entry, READY_TO_SYNC);
        }

        userDataSyncJobScheduler.schedule();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean contains(String deviceId) {
        return index.contains(deviceId);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void remove(String deviceId) {
        // Removes every field key and the index entry in one locked block, so a concurrent get or
        // set sees either the whole record or none of it.
        synchronized (sharedPreferences) {
            removeLogicalAddress(deviceId);
            removeDeviceType(deviceId);
            removePhysicalAddress(deviceId);
            removeVendorId(deviceId);
            removeOsdName(deviceId);
            removeCecVersion(deviceId);
            removeUnixTimestampMs(deviceId);
            removeSyncStatus(deviceId);
            index.remove(deviceId);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void clear() {
        // Clears the whole preferences file in one edit, the index included.
        sharedPreferences.edit().clear().apply();
    }

    // Logical address
    private void setLogicalAddress(String deviceId, int addr) {
        // Each setter applies its own edit; apply updates the in-memory values at once and writes
        // to disk in the background.
        sharedPreferences.edit().putInt(KEY_LOGICAL_ADDR + deviceId, addr).apply();
    }

    private int getLogicalAddress(String deviceId) {
        // 15 is returned when no logical address was stored for this id.
        return sharedPreferences.getInt(KEY_LOGICAL_ADDR + deviceId, 15);
    }

    private void removeLogicalAddress(String deviceId) {
        sharedPreferences.edit().remove(KEY_LOGICAL_ADDR + deviceId).apply();
    }

    // Device Type
    private void setDeviceType(String deviceId, HdmiDeviceInfo.DeviceType deviceType) {
        // The type is stored as its enum ordinal and read back through values()[ordinal], so
        // reordering the enum constants would change the meaning of stored data.
        sharedPreferences.edit().putInt(KEY_DEVICE_TYPE + deviceId, deviceType.ordinal()).apply();
    }

    private HdmiDeviceInfo.DeviceType getDeviceType(String deviceId) {
        final int defaultValue = HdmiDeviceInfo.DeviceType.DEVICE_TYPE_UNKNOWN.ordinal();
        final int value = sharedPreferences.getInt(KEY_DEVICE_TYPE + deviceId, defaultValue);
        return HdmiDeviceInfo.DeviceType.values()[value];
    }

    private void removeDeviceType(String deviceId) {
        sharedPreferences.edit().remove(KEY_DEVICE_TYPE + deviceId).apply();
    }

    // Physical address
    private void setPhysicalAddress(String deviceId, HdmiDeviceInfo.PhysicalAddress physicalAddress) {
        // The four segments go under separate keys suffixed A to D, all in one edit.
        sharedPreferences.edit()
                .putInt(KEY_PHYSICAL_ADDR + "A" + deviceId, physicalAddress.segmentA)
                .putInt(KEY_PHYSICAL_ADDR + "B" + deviceId, physicalAddress.segmentB)
                .putInt(KEY_PHYSICAL_ADDR + "C" + deviceId, physicalAddress.segmentC)
                .putInt(KEY_PHYSICAL_ADDR + "D" + deviceId, physicalAddress.segmentD)
                .apply();
    }

    private HdmiDeviceInfo.PhysicalAddress getPhysicalAddress(String deviceId) {
        // Each missing segment falls back to the matching segment of the invalid physical address.
        HdmiDeviceInfo.PhysicalAddress defaultAddr = Constants.INVALID_PHYSICAL_ADDRESS;

        int segmentA = sharedPreferences.getInt(KEY_PHYSICAL_ADDR + "A" + deviceId, defaultAddr.segmentA);
        int segmentB = sharedPreferences.getInt(KEY_PHYSICAL_ADDR + "B" + deviceId, defaultAddr.segmentB);
        int segmentC = sharedPreferences.getInt(KEY_PHYSICAL_ADDR + "C" + deviceId, defaultAddr.segmentC);
        int segmentD = sharedPreferences.getInt(KEY_PHYSICAL_ADDR + "D" + deviceId, defaultAddr.segmentD);

        return new HdmiDeviceInfo.PhysicalAddress(segmentA, segmentB, segmentC, segmentD);
    }

    private void removePhysicalAddress(String deviceId) {
        sharedPreferences.edit()
                .remove(KEY_PHYSICAL_ADDR + "A" + deviceId)
                .remove(KEY_PHYSICAL_ADDR + "B" + deviceId)
                .remove(KEY_PHYSICAL_ADDR + "C" + deviceId)
                .remove(KEY_PHYSICAL_ADDR + "D" + deviceId)
                .apply();
    }

    // Vendor ID
    private void setVendorId(String deviceId, int vendorId) {
        sharedPreferences.edit().putInt(KEY_VENDOR_ID + deviceId, vendorId).apply();
    }

    private int getVendorId(String deviceId) {
        // Vendor id 0 is returned when none was stored.
        final int defaultVendorId = 0;
        return sharedPreferences.getInt(KEY_VENDOR_ID + deviceId, defaultVendorId);
    }

    private void removeVendorId(String deviceId) {
        sharedPreferences.edit().remove(KEY_VENDOR_ID + deviceId).apply();
    }

    // OSD Name
    private void setOsdName(String deviceId, String osdName) {
        sharedPreferences.edit().putString(KEY_OSD_NAME + deviceId, osdName).apply();
    }

    private String getOsdName(String deviceId) {
        final String defaultOsdName = "";
        return sharedPreferences.getString(KEY_OSD_NAME + deviceId, defaultOsdName);
    }

    private void removeOsdName(String deviceId) {
        sharedPreferences.edit().remove(KEY_OSD_NAME + deviceId).apply();
    }

    // CEC version
    private void setCecVersion(String deviceId, HdmiDeviceInfo.CecVersion cecVersion) {
        // Stored as an ordinal like the device type; the same enum ordering rule applies.
        sharedPreferences.edit().putInt(KEY_CEC_VERSION + deviceId, cecVersion.ordinal()).apply();
    }

    private HdmiDeviceInfo.CecVersion getCecVersion(String deviceId) {
        final int defaultVersion = HdmiDeviceInfo.CecVersion.CEC_VERSION_UNKNOWN.ordinal();
        final int value = sharedPreferences.getInt(KEY_CEC_VERSION + deviceId, defaultVersion);
        return HdmiDeviceInfo.CecVersion.values()[value];
    }

    private void removeCecVersion(String deviceId) {
        sharedPreferences.edit().remove(KEY_CEC_VERSION + deviceId).apply();
    }

    // Scan timestamp
    private void setUnixTimestampMs(String deviceId, long unixTimestamp) {
        sharedPreferences.edit().putLong(KEY_SCAN_TIMESTAMP + deviceId, unixTimestamp).apply();
    }

    private long getUnixTimestampMs(String deviceId) {
        final long defaultTimestamp = 0;

        return sharedPreferences.getLong(KEY_SCAN_TIMESTAMP + deviceId, defaultTimestamp);
    }

    private void removeUnixTimestampMs(String deviceId) {
        sharedPreferences.edit().remove(KEY_SCAN_TIMESTAMP + deviceId).apply();
    }

    // Sync status
    private void setSyncStatus(String deviceId, String state) {
        sharedPreferences.edit().putString(KEY_SYNC_STATUS + deviceId, state).apply();
    }

    private String getSyncStatus(String deviceId) {
        // An id with no stored status yields the empty string, which matches none of the four
        // states, so every status filter skips it.
        return sharedPreferences.getString(KEY_SYNC_STATUS + deviceId, "");
    }

    private void removeSyncStatus(String deviceId) {
        sharedPreferences.edit().remove(KEY_SYNC_STATUS + deviceId).apply();
    }

    /**
     * Keeps the set of device ids as one string set under the INDEX key of the same preferences
     * file.
     */
    private static class Index {
        private static final String KEY_INDEX = "INDEX";

        private final SharedPreferences sharedPreferences;

        Index(final SharedPreferences sharedPreferences) {
            this.sharedPreferences = sharedPreferences;
        }

        /**
         * Read, modify and write back the whole set; this is not atomic by itself, so callers that
         * need consistency hold the sharedPreferences lock, as set and remove do.
         */
        public void add(String key) {
            Set<String> indexCopy = get();
            indexCopy.add(key);
            put(indexCopy);
        }

        public void remove(String key) {
            Set<String> indexCopy = get();
            indexCopy.remove(key);
            put(indexCopy);
        }

        public boolean contains(String key) {
            return get().contains(key);
        }

        public Set<String> get() {
            // Return a copy - the set returned by SharedPreferences must not be modified.
            return new HashSet<>(sharedPreferences.getStringSet(KEY_INDEX, Collections.emptySet()));
        }

        /**
         * Writes a fresh copy each time, since get always returns a new set.
         */
        private void put(Set<String> keys) {
            sharedPreferences.edit().putStringSet(KEY_INDEX, keys).apply();
        }
    }
}
