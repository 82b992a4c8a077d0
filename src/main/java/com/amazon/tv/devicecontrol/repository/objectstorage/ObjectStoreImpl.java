package com.amazon.tv.devicecontrol.repository.objectstorage;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.persitence.ObjectStore;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.Optional;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * This class implements an {@link ObjectStore} for the object storage instances.
 * The whole store is kept as a JSON map under a single {@link SharedPreferences} entry.
 *
 * @param <K> the type of the key used to get a given value in the {@link ObjectStore}
 * @param <V> the type of the value stored in this {@link ObjectStore}
 */
class ObjectStoreImpl<K, V> implements ObjectStore<K, V> {
    private static final String TAG = "ObjectStoreImpl";
    private static final String OBJECT_STORE = "OBJECT_STORE";

    /**
     * Complex map keys are written as arrays of key/value pairs rather than through toString, so
     * non-string keys round-trip.
     */
    private final Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
    private final SharedPreferences sharedPreferences;
    private final String name;

    /**
     * Both are null when the instance is built only to call delete(); reads and writes need them
     * set.
     */
    private final Class<K> keyClass;
    private final Class<V> valueClass;

    /**
     * This constructor builds an {@link ObjectStore}.
     *
     * @param sharedPreferences the {@link SharedPreferences} implementation
     * @param name              the name of the object stored
     * @param keyClass          the class of the key object
     * @param valueClass        the class of the value object
     */
    public ObjectStoreImpl(final SharedPreferences sharedPreferences,
                           final String name,
                           final Class<K> keyClass,
                           final Class<V> valueClass
    ) {
        this.sharedPreferences = sharedPreferences;
        this.name = name;
        this.keyClass = keyClass;
        this.valueClass = valueClass;
    }

    /**
     * This builds an {@link ObjectStore} from a {@link SharedPreferences} instance,
     * a name and an {@link ObjectStore.Type} object.
     *
     * @param sharedPreferences the shared preferences object
     * @param name              the name of the stored {@link Map}
     * @param type              the type of the {@link ObjectStore} instance
     * @param <K>               the type of the key object
     * @param <V>               the type of the value object
     * @return the {@link ObjectStoreImpl} built for the given parameters
     */
    public static <K, V> ObjectStoreImpl<K, V> from(final SharedPreferences sharedPreferences,
                                                    final String name,
                                                    final Type<K, V> type) {
        // The key and value classes come from the type and drive deserialization.
        return new ObjectStoreImpl<>(sharedPreferences, name, type.getKey(), type.getValue());
    }


    /**
     * Put a new value in the {@link ObjectStore}.
     * The key will be used to refer to the value.
     * Storing an entry will:
     * 1. Load the {@link ObjectStore}
     * 2. Put the value, replacing any value for the same key
     * 3. Apply the {@link ObjectStore} changes
     * Null keys or values are not stored.
     *
     * @param key   the key with which to refer to the value
     * @param value the value to store in the {@link ObjectStore}
     * @see #get(Object)
     * @see #remove(Object)
     * @see #index()
     */
    @Override
    public synchronized void put(final K key, final V value) {
        // Null keys or values are dropped with a warning, and nothing is written.
        if (key == null || value == null) {
            Logger.w(TAG, "Not storing value, invalid arguments: " + key + ", " + value);
            return;
        }

        // The whole map is read and rewritten on every put, so the cost grows with store size. The
        // lock is per instance: only put calls on this same object are serialized.
        Map<K, V> map = this.deserialize(this.load(this.index()));
        map.put(key, value);
        this.store(this.index(), this.serialize(map));
    }


    /**
     * Get a value from the {@link ObjectStore}.
     * Getting a value requires:
     * 1. Load the {@link ObjectStore}
     * 2. Get the value from the {@link ObjectStore}
     *
     * @param key the key associated with the desired value
     * @return the value if it exists in the {@link ObjectStore},
     *         or null if this entry does not exist
     * @see #get(Object, Object)
     * @see #put(Object, Object)
     * @see #index()
     */
    @Override
    public V get(final K key) {
        // An absent entry loads as "{}", so a missing store or key yields null.
        return this.deserialize(this.load(this.index())).get(key);
    }


    /**
     * Get a value from the {@link ObjectStore}.
     * Getting a value requires:
     * 1. Load the {@link ObjectStore}
     * 2. Get the value from the {@link ObjectStore}
     *
     * @param key          the key associated with the desired value
     * @param defaultValue the value to return in case there is no entry for this key
     * @return the value if it exists in the {@link ObjectStore},
     *         or the given value if this entry does not exist
     * @see #get(Object)
     * @see #put(Object, Object)
     * @see #index()
     */
    @Override
    public V get(final K key, final V defaultValue) {
        // put never stores null values, so the default is returned exactly when the key is absent.
        return Optional.ofNullable(this.deserialize(this.load(this.index())).get(key))
                .orElse(defaultValue);
    }


    /**
     * Get all {@link ObjectStore} content as a {@link Map}.
     * This method loads the {@link ObjectStore} and returns it.
     *
     * @return the object storage backed-up as a {@link Map}
     */
    @Override
    public Map<K, V> getAll() {
        // Each call returns a freshly deserialized map; changing it does not touch storage.
        return this.deserialize(this.load(this.index()));
    }

    /**
     * Clears the store.
     */
    @Override
    public void clear() {
        // Keeps the entry as "{}", whereas delete() removes it; both read back as an empty map.
        this.store(this.index(), this.serialize(new HashMap<>()));
    }

    /**
     * Deletes the store.
     */
    @Override
    public void delete() {
        this.remove(this.index());
    }

    /**
     * Load a {@link String} representing the {@link ObjectStore}
     * in an index for the {@link ObjectStore}. This value is stored
     * as a {@link String} in the index (JSON format).
     *
     * @param index the index of the {@link ObjectStore} value
     * @return the stored {@link ObjectStore} in the index
     */
    private String load(final String index) {
        // The "{}" default makes a never-written store read as an empty map rather than failing.
        return this.sharedPreferences.getString(index, "{}");
    }

    /**
     * Store a {@link String} representing the {@link ObjectStore}
     * in an index for the {@link ObjectStore}. This value is stored
     * as a {@link String} in the index (JSON format).
     *
     * @param index  the index of the {@link ObjectStore} value
     * @param string the value to store
     */
    private void store(final String index, final String string) {
        this.sharedPreferences.edit().putString(index, string).apply();
    }

    /**
     * Remove the {@link ObjectStore} from the {@link SharedPreferences}.
     * This operation removes only the entry at index, not all {@link ObjectStore}.
     *
     * @param index the index of the {@link ObjectStore} to remove
     */
    private void remove(final String index) {
        this.sharedPreferences.edit().remove(index).apply();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public V remove(final K key) {
        // Rewrites the store even when the key was absent; the result is then null.
        Map<K, V> map = this.getAll();
        V item = map.remove(key);
        this.store(this.index(), this.serialize(map));

        return item;
    }


    /**
     * Get a map representing the index.
     *
     * @param stored the stored map
     * @return the storage as a map
     */
    private Map<K, V> deserialize(final String stored) {
        try {
            // If the stored JSON no longer matches the key or value classes, it reads as an empty
            // map. The next write then replaces the old data.
            return this.gson.fromJson(stored,
                    TypeToken.getParameterized(Map.class, this.keyClass, this.valueClass).getType());
        } catch (JsonSyntaxException e) {
            Logger.wtf(TAG, "Failed to deserialize stored JSON data. Make sure to version your ObjectStores");

            return new HashMap<>();
        }
    }

    /**
     * Serialize a map.
     *
     * @param map the map to serialize
     * @return the stored JSON representation of the {@link ObjectStore}
     */
    private String serialize(final Map<K, V> map) {
        return this.gson.toJson(map);
    }

    /**
     * Get the index for this {@link ObjectStore}.
     *
     * @return the {@link ObjectStore} index where it is stored
     */
    String index() {
        // Example: name "devices" gives the key "OBJECT_STORE_{devices}".
        return OBJECT_STORE + "_{" + this.name + "}";
    }
}
