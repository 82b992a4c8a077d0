/*
 * A chained builder over one HashMap.
 */
package com.amazon.tv.devicecontrol.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Fills a map through chained put calls; build hands back the map.
 */
public class MapBuilder<K, V> {
    private final Map<K, V> map = new HashMap<>();

    public MapBuilder<K, V> put(K key, V value) {
        map.put(key, value);
        return this;
    }

    public Map<K, V> build() {
        // The builder's own HashMap is returned, not a copy, so later put calls on the builder
        // also change the built map.
        return map;
    }
}
