/*
 * Holds two values in final public fields, with equality and hashing by both values.
 */
package com.amazon.tv.devicecontrol.util;

import java.util.Objects;

/**
 * Two values held together; read through the public fields.
 */
public class Pair<F, S> {
    public final F first;
    public final S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Pair)) {
            return false;
        }
        Pair<?, ?> other = (Pair<?, ?>) obj;
        return Objects.equals(first, other.first) && Objects.equals(second, other.second);
    }

    @Override
    public int hashCode() {
        // This is the XOR of the two hashes. Pair(x, y) and Pair(y, x) hash alike, and a pair of
        // two equal values hashes to 0.
        return Objects.hashCode(first) ^ Objects.hashCode(second);
    }

    @Override
    public String toString() {
        return "Pair{" + first + " " + second + "}";
    }
}
