package com.amazon.tv.devicecontrol.persitence;

import java.util.Map;

import lombok.Value;

/**
 * Typed key-value store inside a database opened through ObjectStorage.
 */
public interface ObjectStore<K, V> {

    /**
     * Get value for given key
     * @param key key used for entry lookup
     * @return value if the entry for the key is found, otherwise null
     */
    V get(K key);

    /**
     * Get value for given key or get default value if the key was not found
     * @param key key used for entry lookup
     * @param defaultValue returned as value if the entry for the key is not found
     * @return value if the entry for the key is found, otherwise defaultValue
     */
    V get(K key, V defaultValue);

    /**
     * Get all entries from the object store
     * @return map of found values
     */
    Map<K, V> getAll();

    /**
     * Put value into object store by key
     * @param key key for entry to put value to
     * @param value value to be saved in the store
     */
    void put(K key, V value);

    /**
     * Remove a mapping from an object store
     * @param key key for the entry to remove
     * @return value of removed entry or null if not found
     */
    V remove(K key);

    /**
     * Clear all entries from the object store
     */
    void clear();

    /**
     * Delete object store
     */
    void delete();

    /**
     * Object store key and value types
     * @param <K> key type
     * @param <V> value type
     */
    @Value
    class Type<K, V> {
        private final Class<K> key;
        private final Class<V> value;

        /**
         * Lets the type arguments be inferred from class literals: Type.of(String.class,
         * Long.class) gives a Type<String, Long>.
         */
        public static <K, V> Type<K, V> of(final Class<K> keyType, final Class<V> valueType) {
            return new Type<>(keyType, valueType);
        }
    }
}
