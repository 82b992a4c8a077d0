package com.amazon.tv.devicecontrol.util;

/**
 * Action performed on a single value, similar to java.util.function.Consumer
 */
public interface Action<T> {
    /**
     * Returns nothing, so any result has to come from a side effect on the value or elsewhere.
     */
    void execute(T t);
}
