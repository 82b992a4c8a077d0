package com.amazon.tv.devicecontrol.proxy;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.util.Logger;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * This class is a cache of the IR code sets requested per device.
 *  weak references of RawIrCodes values allow Java Garbage Collector to free unused memory.
 */
public class IrExecutorProxyCache {

    /**
     * Only the codes map is held weakly, so the blast count and code set id stay cached after the
     * map is collected.
     */
    private static class CacheEntry {
        int blastCount;
        Long codeSetId;
        WeakReference<ConcurrentHashMap<Definitions.DeviceFunction, Dtos.RawIrCodes>> codesMap;

        CacheEntry(int blastCount, Long codeSetId,
                ConcurrentHashMap<Definitions.DeviceFunction, Dtos.RawIrCodes> codesMap) {
            this.blastCount = blastCount;
            this.codeSetId = codeSetId;
            this.codesMap = new WeakReference<>(codesMap);
        }
    }

    // Keyed by device ID, with the cache entry as the value.
    private ConcurrentHashMap<String, CacheEntry> map;

    public IrExecutorProxyCache() {
        this.map = new ConcurrentHashMap<>();
    }

    /**
     * Returns null when the device id is null, there is no entry, the blast count differs, the
     * code set id differs, or the map has been collected. A null blast count skips the count
     * check. For an entry with count 3 and id 42, get(d, null, 42) and get(d, 3, 42) return the
     * map, but get(d, 2, 42) returns null.
     */
    public ConcurrentHashMap<Definitions.DeviceFunction, Dtos.RawIrCodes> get(String deviceId, Integer irCodeSetBlastCount, Long codeSetId) {
        if (deviceId == null) {
            return null;
        }
        CacheEntry entry = this.map.get(deviceId);
        if (entry == null || (irCodeSetBlastCount != null && entry.blastCount != irCodeSetBlastCount)) {
            return null;
        }
        // If the code set id changed, the cached entry is stale
        if (!Objects.equals(entry.codeSetId, codeSetId)) {
            return null;
        }
        return entry.codesMap.get();
    }

    /**
     * Replaces any earlier entry for the device. The caller must keep a strong reference to
     * codesMap, or later lookups may return null.
     */
    public void set(String deviceId, int irCodeSetBlastCount, Long codeSetId,
            ConcurrentHashMap<Definitions.DeviceFunction, Dtos.RawIrCodes> codesMap) {
        if (deviceId == null) {
            Logger.w("IrExecutorProxyCache", "Device Id is null");
            return;
        }
        this.map.put(deviceId, new CacheEntry(irCodeSetBlastCount, codeSetId, codesMap));
    }

}
