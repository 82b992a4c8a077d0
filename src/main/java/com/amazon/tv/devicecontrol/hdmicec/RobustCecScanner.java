/*
 * Wraps the CEC agent's scan so that a result is reported only when two back-to-back scans of the
 * same source addresses agree. The first successful scan is parked in a private cache keyed by the
 * address list, and a second scan starts at once. The second result is compared with the parked
 * one and reported as a success or a conflict, and then the entry is dropped. An error in either
 * round also drops the entry before it is passed on.
 */
package com.amazon.tv.devicecontrol.hdmicec;

import com.amazon.tv.devicecontrol.cecagent.Constants;
import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo;
import com.amazon.tv.devicecontrol.cecagent.IScanCompleteCallback;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.Optional;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RobustCecScanner {
    private static final String TAG = "RobustCecScanner";

    private final HdmiCecApi cecAgent;
    private final ScanResultCache cacheList = new ScanResultCache();

    public RobustCecScanner(HdmiCecApi cecAgent) {
        this.cecAgent = cecAgent;
    }

    public void scan(int address, CecScanListener callback) {
        scan(Collections.singletonList(address), callback);
    }

    public void scan(final List<Integer> sourceAddress, final CecScanListener callback) {
        // The callback is the only way results come back, so a null one is refused before any scan
        // starts.
        if (callback == null) {
            throw new IllegalArgumentException("make sure to provide non-null callback");
        }
        cecAgent.scan(sourceAddress, new IScanCompleteCallback() {
            @Override
            public void onSuccess(List<HdmiDeviceInfo> list) {
                // If the cache has an entry for a scanned address, this is a second
                // scan at the same address. If the second scan yields the same results as the first
                // scan, then accept the second scan, else reject the scan.
                if (cacheList.has(sourceAddress)) {
                    // The comparison is element by element and order-sensitive. If the first scan
                    // gives [A, B], a second [A, B] succeeds, while [B, A] or [A] leads to
                    // onConflict.
                    if (cacheList.contains(sourceAddress, list)) {
                        Logger.i(TAG, "Discovered "
                                + list.size()
                                + " CEC device at address: "
                                + Arrays.toString(sourceAddress.toArray()));
                        callback.onSuccess(list);
                    } else {
                        Logger.w(TAG, "Conflicting scan data. Rejecting results.");
                        callback.onConflict();
                    }
                    cacheList.clear(sourceAddress);
                } else {
                    // The second round reuses the same address list and callback, so its result
                    // lands in the branch above.
                    cacheList.store(sourceAddress, list);
                    scan(sourceAddress, callback);
                }
            }

            @Override
            public void onError(Constants.CecMessageExecError cecMessageExecError) {
                Logger.w(TAG, "Cec scan failed " + cecMessageExecError);
                cacheList.clear(sourceAddress);
                callback.onError(cecMessageExecError);
            }
        });
    }

    /**
     * Adds a conflict outcome to the agent's success and error callbacks.
     */
    public interface CecScanListener extends IScanCompleteCallback {
        void onConflict();
    }

    private static class ScanResultCache {
        /**
         * Keys rely on List equality, so singletonList(4) and any other list holding just 4 share
         * one slot.
         */
        private final Map<List<Integer>, List<HdmiDeviceInfo>> cache = new HashMap<>();

        void store(List<Integer> address, List<HdmiDeviceInfo> list) {
            cache.put(address, list);
        }

        void clear(List<Integer> address) {
            cache.remove(address);
        }

        boolean has(List<Integer> address) {
            return cache.containsKey(address);
        }

        /**
         * False when nothing is stored for the address.
         */
        boolean contains(List<Integer> address, List<HdmiDeviceInfo> list) {
            return Optional.ofNullable(cache.get(address))
                    .map(c -> c.equals(list))
                    .orElse(false);
        }
    }
}
