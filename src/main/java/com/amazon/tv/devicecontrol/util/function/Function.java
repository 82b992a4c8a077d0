/*
 * Single-method mapping from one input value to one result.
 */
package com.amazon.tv.devicecontrol.util.function;

public interface Function<T, R> {
    R apply(T t);
}
