/*
 * Adds put, remove and drain operations that share one lock, so getAndClearSync cannot interleave
 * with putSync or removeSync; the inherited put and remove take no such lock.
 */
package com.amazon.tv.devicecontrol.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Concurrent map with synchronized put, remove and take-all-and-clear operations.
 */

public class ConcurrentClearMap<K, V> extends ConcurrentHashMap<K, V> {

    public synchronized V putSync(K key, V value) {
        return super.put(key, value);
    }

    public synchronized V removeSync(Object key) {
        return super.remove(key);
    }

    public synchronized Collection<V> getAndClearSync() {
        // The values are copied before clear, so the caller keeps a snapshot that the clear does
        // not empty.
        ArrayList<V> values = new ArrayList<V>(super.values());
        super.clear();
        return values;
    }
}
