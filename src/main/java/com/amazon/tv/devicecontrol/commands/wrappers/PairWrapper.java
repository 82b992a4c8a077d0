/*
 * Extends Wrapper with a mutable key of any type kept beside the item; both start null and change
 * only through the setters.
 */
package com.amazon.tv.devicecontrol.commands.wrappers;

/**
 * A {@link Wrapper} whose item is filed under a key; see {@link WrapperUtils#unwrap}.
 *
 * @param <K> the key type
 * @param <T> the item type
 */
public class PairWrapper<K, T> extends Wrapper<T> {
    private K key;

    public K getKey() {
        return key;
    }

    public void setKey(K key) {
        this.key = key;
    }
}
