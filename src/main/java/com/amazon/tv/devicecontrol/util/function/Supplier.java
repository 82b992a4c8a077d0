/*
 * Single-method source that produces a value from no input.
 */
package com.amazon.tv.devicecontrol.util.function;

public interface Supplier<T> {
    T get();
}
