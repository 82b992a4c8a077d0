/*
 * Maps an id to a (type, value) pair held in a ConcurrentHashMap, so callers can fetch one value
 * by id or every value that shares a type. A put replaces any earlier entry for the same id.
 */
package com.amazon.tv.devicecontrol.util;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class ConcurentMultiValueMap<K, V, M> {

    ConcurrentMap<K, ValueHolder<V, M>> map = new ConcurrentHashMap<>();

    public void put(K id, V type, M device) {
        ValueHolder<V, M> holder = new ValueHolder<>(type, device);
        map.put(id, holder);
    }

    public M getById(K id) {

        ValueHolder<V, M> holder = map.get(id);

        return holder == null ? null : holder.device;
    }

    /**
     * Scans every entry, so the cost grows with the map's size. The null check covers an id
     * removed between keySet iteration and get. An empty list means nothing matched.
     */
    public List<M> getByType(V type) {

        List<M> result = new LinkedList<>();

        for (K k : map.keySet()) {

            ValueHolder<V, M> holder = map.get(k);

            if(holder != null && holder.type.equals(type)) {

                result.add(holder.device);
            }
        }

        return result;
    }

    public M removeId(K id) {
        ValueHolder<V, M> removed = map.remove(id);
        return removed == null ? null : removed.device;
    }


    private class ValueHolder<S,T> {
        public S type;
        public T device;
        ValueHolder(S type, T device) {
            this.type = type;
            this.device = device;
        }
    }

}
