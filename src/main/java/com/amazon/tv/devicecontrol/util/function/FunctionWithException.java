/*
 * Mapping from one input to one result that may throw a checked exception of type E.
 */
package com.amazon.tv.devicecontrol.util.function;

public interface FunctionWithException<T, R, E extends Exception> {
    R apply(T t) throws E;
}
