/*
 * Wraps one untyped activity list as a value object whose equality, hash and text form come
 * entirely from that list.
 */
package com.amazon.devicecontrol;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class TopologyParams {
    // Mixed into hashCode so that equal field values in different types hash differently
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.devicecontrol.TopologyParams");
    private List<Object> activities;

    public List<Object> getActivities() {
        return activities;
    }

    @Override
    public int hashCode() {
        return internalHashCodeCompute(classNameHashCode, getActivities());
    }

    private static int internalHashCodeCompute(Object... values) {
        return Arrays.hashCode(values);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TopologyParams)) {
            return false;
        }
        TopologyParams params = (TopologyParams) o;
        // Two instances are equal when both lists are null, or when List.equals holds, meaning the
        // same size and equal elements in the same order.
        return Objects.equals(getActivities(), params.getActivities());
    }

    @Override
    public String toString() {
        return "TopologyParams(activities=" + activities + ")";
    }
}
