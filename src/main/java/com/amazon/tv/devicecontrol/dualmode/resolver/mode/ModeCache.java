/*
 * Memoizes long results keyed by a time value plus a provider set, in an LRU cache bounded by
 * entry count, 1500 by default. The key joins the number with the set's array form, so two sets
 * with the same names only share an entry when they iterate in the same order. printOut logs the
 * cache's hit, miss, put and eviction counters.
 */
package com.amazon.tv.devicecontrol.dualmode.resolver.mode;

import android.util.LruCache;

import com.amazon.tv.devicecontrol.util.Logger;

import java.util.Arrays;
import java.util.Set;

class ModeCache {
    private static final String TAG = "ModeCache";
    private static final int CAPACITY = 1500;

    private LruCache<String, Long> lruCache;

    ModeCache(int capacity) {
        lruCache = new LruCache<>(capacity);
    }

    ModeCache() {
        lruCache = new LruCache<>(CAPACITY);
    }

    void putCachedValue(long value, Set<String> providers, long toPut) {
        lruCache.put(createHash(value, providers), toPut);
    }

    private String createHash(long value, Set<String> providers) {
        // Example: value 500 with providers a and b gives the key "500[a, b]".
        return Long.toString(value) + Arrays.toString(providers.toArray());
    }

    Long getCache(long value, Set<String> providers) {
        return lruCache.get(createHash(value, providers));
    }

    String printOut() {
        String ret = new StringBuilder().append("hit/miss/put/evict: ")
                .append(lruCache.hitCount()).append("/")
                .append(lruCache.missCount()).append("/")
                .append(lruCache.putCount()).append("/")
                .append(lruCache.evictionCount()).toString();
        Logger.i(TAG, ret);
        return ret;
    }

}
