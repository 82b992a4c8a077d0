/*
 * Declares a generic key-value persistence contract in which every entry is addressed by a module
 * namespace plus a key. Content is either a raw string or an object of type T, and overloads
 * taking a Serializer and a target class handle other types. Whole-namespace reads and deletes sit
 * beside the per-key ones.
 */
package com.amazon.tv.devicecontrol.persitence;

import com.amazon.tv.devicecontrol.util.Pair;
import com.amazon.tv.devicecontrol.util.Serializer;

import java.util.List;

public interface DataStoreRepository<T> {

    void save(String moduleNamespace, String key, String content);

    void save(String moduleNamespace, T object, String key);

    <S> void save(String moduleNamespace, S object, String key, Serializer serializer);

    void save(String moduleNamespace, List<T> list, String key);

    String getRaw(String moduleNamespace, String key);

    T get(String moduleNamespace, String key);

    <S> S get(String moduleNamespace, String key, Serializer serializer, Class<S> objectClass);

    List<T> getList(String moduleNamespace);

    List<Pair<String, T>> getListOfPairs(String moduleNamespace);

    int delete(String moduleNamespace, String key);

    /**
     * Takes only the namespace, so it names no single key, unlike the keyed delete above; both
     * report their outcome as an int.
     */
    int delete(String moduleNamespace);

    void update(String moduleNamespace, String key, String content);

    void checkAndUpdate(String moduleNamespace, String expectedContent, String key, String newContent);
}
