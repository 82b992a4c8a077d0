/*
 * Converts values of T to and from the text kept in the data store's data column.
 */
package com.amazon.tv.devicecontrol.repository.datastore;

public interface DataStoreSerializer<T> {
    String serialize(T object);
    T deserialize(String data);
}
