/*
 * Table built from two levels of hash maps: each row key maps to an inner map from column keys to
 * values. An inner map is created on the first put to its row and dropped once its last cell is
 * removed. Get and remove with a null key return null, while put rejects any null argument.
 */
package com.amazon.tv.devicecontrol.device.powercontroltable.table;

import java.util.HashMap;
import java.util.Map;

/**
 * Implementation of a Table using a HashMap
 *
 * @param <R> Row type
 * @param <C> Column type
 * @param <V> Value type
 */
public class StandardTable<R,C,V> implements Table<R,C,V> {
    private Map<R, Map<C,V>> table = new HashMap<>();
    @Override
    public V get(R rowKey, C columnKey) {
        V value = null;
        if (rowKey != null && columnKey != null) {
            Map<C, V> map = table.get(rowKey);
            if (map != null) {
                value = map.get(columnKey);
            }
        }
        return value;
    }

    @Override
    public V put(R rowKey, C columnKey, V value) {
        if (rowKey == null || columnKey == null || value == null) {
            throw new IllegalArgumentException();
        }
        Map<C, V> map = table.get(rowKey);
        if (map == null) {
            map = new HashMap<>();
            table.put(rowKey, map);
        }
        // Returns the replaced value, or null for a new cell; because put rejects null values,
        // null means the cell was empty.
        return map.put(columnKey, value);
    }

    @Override
    public V remove(R rowKey, C columnKey) {
        if (rowKey != null && columnKey != null) {
            Map<C, V> map = table.get(rowKey);
            if (map != null) {
                V value = map.remove(columnKey);
                // Removing emptied rows keeps the outer map free of empty inner maps.
                if (map.isEmpty()) {
                    table.remove(rowKey);
                }
                return value;
            }
        }
        return null;
    }

    @Override
    public int size() {
        int size = 0;
        // Counts cells, not rows: for example, row A with 2 columns and row B with 1 column give
        // 3.
        for (Map<C, ?> im : table.values()) {
            size += im.size();
        }
        return size;
    }
}
