/*
 * Single-method callback that takes one value and returns nothing.
 */
package com.amazon.tv.devicecontrol.util.function;

public interface Consumer<T> {
    void accept(T t);
}
