/*
 * Single-method test that answers true or false for one value.
 */
package com.amazon.tv.devicecontrol.util.function;

public interface Predicate<T> {
    boolean test(T t);
}
