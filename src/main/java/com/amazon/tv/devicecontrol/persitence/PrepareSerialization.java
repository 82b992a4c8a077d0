/*
 * Declares one prepare step that produces a value of type T.
 */
package com.amazon.tv.devicecontrol.persitence;

public interface PrepareSerialization<T> {
    T prepare();
}
