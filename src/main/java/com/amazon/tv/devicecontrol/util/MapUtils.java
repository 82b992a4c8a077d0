package com.amazon.tv.devicecontrol.util;

import com.amazon.tv.devicecontrol.dualmode.state.Copy;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

/**
 * Some helper methods for handling maps.
 */

public class MapUtils {
    private static final String TAG = "MapUtils";

    private MapUtils() {
    }

    /**
     * Converts the list of objects into a map using keyProvider as a property that will become the
     * key.
     *
     * @param list         list of objects
     * @param keyProvider function that retrieves key. In order to retrieve a key from object use pattern:
     *                     ObjectClass::methodName
     * @param <K>          Result key
     * @param <T>          Object class
     * @return the Map<K, T> object where each key is a K object and each value is a T object. If
     * list null returns empty map.
     */
    public static <K, T> Map<K, T> toMap(Iterable<T> list, SelectKey<K, T> keyProvider) {
        // A later item overwrites an earlier one with the same key. A null key is kept, since
        // HashMap allows it.
        Map<K, T> resultMap = initMap();
        if (list != null) {
            for (T item : list) {
                resultMap.put(keyProvider.selectKey(item), item);
            }
        }
        return resultMap;
    }

    /**
     * Converts the list of objects into a map using keyValueSelector to retrieve both the key and
     * the value of each entry.
     *
     * @param list                 list of objects
     * @param keyValueSelector function that retrieves key/value. In order to retrieve a key/value from an
     *                             object use pattern: ObjectClass::methodName
     * @param keysToInclude       key list filters,if the list is null or you pass empty list the filter
     *                             will not be applied to the map. If the entry is not on the list it
     *                             won't be included in the map.
     * @param <K>                  Result key
     * @param <T>                  Object class
     * @param <R>                  Result value
     * @return the Map<K, R> object where each key is a K object and each value is a R object. If list
     * null returns empty map.
     */
    public static <K, R, T> Map<K, R> toMap(Iterable<T> list, SelectKeyValue<K, R, T>
            keyValueSelector, Set<K> keysToInclude) {
        Map<K, R> resultMap = initMap();
        if (list != null) {
            // A null or empty filter means every key is included.
            final boolean includeAll = keysToInclude == null || keysToInclude.isEmpty();
            for (T item : list) {
                final K selectKey = keyValueSelector.selectKey(item);
                if (includeAll || keysToInclude.contains(selectKey)) {
                    // selectValue runs only for items whose key passes the filter. For duplicate
                    // keys the last value wins.
                    resultMap.put(selectKey, keyValueSelector.selectValue(item));
                }
            }
        }

        return resultMap;
    }

    /**
     * To be used with selectors that might return null, filters null keys. Converts the list of
     * objects into a map using keyProvider as a property that will become the key.
     *
     * @param list         list of objects
     * @param keyProvider function that retrieves key. In order to retrieve a key from object use pattern:
     *                     ObjectClass::methodName
     * @param <K>          Result key
     * @param <T>          Object class
     * @return the Map<K, T> object where each key is a K object and each value is a T object. If
     * list null returns empty map.
     */
    public static <K, T> Map<K, T> toMapWithoutNullKeys(Iterable<T> list, SelectKey<K, T> keyProvider) {
        Map<K, T> resultMap = initMap();
        if (list != null) {
            for (T item : list) {
                final K key = keyProvider.selectKey(item);
                if (key != null) {
                    resultMap.put(key, item);
                }
            }
        }

        return resultMap;
    }

    /**
     * Removes the given keys from the provided map.
     *
     * @param map                 Input map
     * @param keysToBeExcluded keys to filter out
     * @param <T>                 Key class
     * @param <S>                 Map value class
     * @return The same map, without the given keys
     */
    public static <T, S> Map<T, S> filter(Map<T, S> map, T... keysToBeExcluded) {
        // Mutates and returns the caller's own map. A null key array throws NullPointerException.
        for (T key : keysToBeExcluded) {
            map.remove(key);
        }
        return map;
    }

    /**
     * Filters provided map and returns map only with keys provided in argument.
     *
     * @param map                 Input map
     * @param keysToBeIncluded keys to filter in
     * @param <T>                 Key class
     * @param <S>                 Map value class
     * @return New map with only given keys, or the input map if no keys are given
     */
    public static <T, S> Map<T, S> filterIn(Map<T, S> map, T... keysToBeIncluded) {
        // With no keys, the very same map instance is returned, not a copy.
        if (keysToBeIncluded == null ||
                keysToBeIncluded.length == 0) {
            return map;
        }
        Map<T, S> outputMap = initMap();
        Map<T, S> inputMap = map;
        if (keysToBeIncluded != null && keysToBeIncluded.length > 0) {
            for (T keyToInclude : keysToBeIncluded) {
                // Every requested key is put, so a key absent from the input maps to null in the
                // result.
                outputMap.put(keyToInclude, inputMap.get(keyToInclude));
            }

            map = outputMap;
        }
        return map;
    }

    /**
     * Select key from an object
     *
     * @param <K>
     * @param <T>
     */
    public interface SelectKey<K, T> {
        K selectKey(T object);
    }

    /**
     * Select key and value from an object
     *
     * @param <K>
     * @param <R>
     * @param <T>
     */
    public interface SelectKeyValue<K, R, T> {
        K selectKey(T object);

        R selectValue(T object);
    }

    /**
     * All results are mutable HashMaps with no defined iteration order.
     */
    private static <K, T> Map<K, T> initMap() {
        return new HashMap<>();
    }

    /**
     * Shallow copy: the keys and values are shared with the source, and only the map is new. A
     * null map throws.
     */
    public static <T, R> Map<T, R> copy(Map<T, R> map) {
        Map<T, R> toReturn = initMap();

        for (T key : map.keySet()) {
            toReturn.put(key, map.get(key));
        }

        return toReturn;
    }

    public static <T, R extends Copy> Map<T, R> deepCopy(Map<T, R> map) {
        Map<T, R> toReturn = initMap();

        for (T key : map.keySet()) {
            try {
                // A null value throws NullPointerException here.
                toReturn.put(key, (R) map.get(key).copy());
            } catch (JSONException e) {
                Logger.i(TAG, "Json Exception: ", e);
            }
        }

        return toReturn;
    }

    /**
     * Each key gets a fresh instance from the no-arg constructor of clazz.
     */
    public static <T, R> Map<T, R> createEmpty(Class<? extends R> clazz, T... keys) {
        Map<T, R> map = initMap();

        for (T key : keys) {
            try {
                map.put(key, clazz.newInstance());
            } catch (InstantiationException | IllegalAccessException e) {
                Logger.i(TAG, "Failed to create empty instance...", e);
                map.put(key, null);
            }
        }

        return map;
    }
}
