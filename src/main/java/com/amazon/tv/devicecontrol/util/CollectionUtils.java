/*
 * Null-tolerant checks on collections: emptiness, and an equality that ignores order.
 */
package com.amazon.tv.devicecontrol.util;

import java.util.Collection;

public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isNullOrEmpty(collection);
    }

    /**
     * Two nulls are equal; otherwise both hold the same number of elements and each holds every
     * element of the other, in any order.
     */
    public static boolean areEqual(Collection<?> first, Collection<?> second) {
        if (first == null || second == null) {
            // Both null gives true. Exactly one null gives false, even when the other collection
            // is empty.
            return first == second;
        }
        // How often an element repeats is not compared. For example, [a, a, b] and [a, b, b] both
        // have size 3 and each contains the other, so they count as equal here.
        return first.size() == second.size() && first.containsAll(second) && second.containsAll(first);
    }
}
