/*
 * Stores each value under both an id and a type in two concurrent maps. put and remove hold one
 * lock so that both maps change together.
 */
package com.amazon.tv.devicecontrol.util;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class ConcurrentMultiKeyMap<K, T, V> {
    private final Object lock = new Object();

    ConcurrentMap<K, V> idMap = new ConcurrentHashMap<K, V>();
    ConcurrentMap<T, V> typeMap = new ConcurrentHashMap<T, V>();

    public void put(K id, T type, V device) {
        synchronized(lock) {
            idMap.put(id, device);
            typeMap.put(type, device);
        }
    }

    public V getById(K id) {
        return idMap.get(id);
    }

    public V getByType(T type) {
        return typeMap.get(type);
    }

    /**
     * Returns the value stored under id, or null. The type entry is removed unconditionally, even
     * when it now points to a different value.
     */
    public V remove(K id, T type) {
        synchronized(lock) {
            typeMap.remove(type);
            return idMap.remove(id);
        }
    }
}
