package com.amazon.tv.devicecontrol.commands.wrappers;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Utility class that provides various utility methods for {@link PairWrapper} objects.
 */
public class WrapperUtils {
    /**
     * A private constructor keeps this static-only holder from being created.
     */
    private WrapperUtils() {
        // not instantiable
    }

    /**
     * Unwraps a {@link PairWrapper} array to a map.
     *
     * @param wrapperArray a {@link PairWrapper} array
     * @param <K> the key class type
     * @param <T> the value class type
     * @param <S> the {@link PairWrapper} class type
     * @return a map of K -> T. It never returns null; a null array gives an empty map.
     */
    public static <K, T, S extends PairWrapper<K, T>> ConcurrentMap<K, T> unwrap(final S[] wrapperArray) {
        final ConcurrentMap<K, T> unwrappedMap = new ConcurrentHashMap<>();

        if (wrapperArray != null) {
            for (S wrapper : wrapperArray) {
                // A duplicate key keeps the last wrapper's item. ConcurrentHashMap rejects null
                // keys or items with NullPointerException, and so does a null array element.
                unwrappedMap.put(wrapper.getKey(), wrapper.getItem());
            }
        }

        return unwrappedMap;
    }
}
