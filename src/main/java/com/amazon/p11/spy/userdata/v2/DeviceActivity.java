/*
 * Pairs an id with a list of function names and gives the pair value semantics. equals and
 * hashCode both use the id and the list, so two instances match only when the ids are equal and
 * the lists hold equal names in the same order. Fields may be null, and the setter keeps the
 * caller's list, so later edits to that list change the hash.
 */
package com.amazon.p11.spy.userdata.v2;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Device activity with the functions that activate it
 */
public class DeviceActivity {
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.userdata.v2.DeviceActivity");
    private String id;
    private List<String> activateFunctions;

    public String getId() {
        return id;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public List<String> getActivateFunctions() {
        return activateFunctions;
    }

    public void setActivateFunctions(final List<String> activateFunctions) {
        this.activateFunctions = activateFunctions;
    }

    @Override
    public int hashCode() {
        // Worked example: with both fields null, Arrays.hashCode yields (31 + classNameHashCode) *
        // 31 * 31, in wrapping int arithmetic.
        return internalHashCodeCompute(classNameHashCode, getId(), getActivateFunctions());
    }

    private static int internalHashCodeCompute(Object... objs) {
        return Arrays.hashCode(objs);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DeviceActivity)) {
            return false;
        }
        DeviceActivity casted = (DeviceActivity) obj;
        return Objects.equals(getId(), casted.getId()) && Objects.equals(getActivateFunctions(), casted.getActivateFunctions());
    }

    @Override
    public String toString() {
        return "DeviceActivity(" + "id=" + id + ", " + "activateFunctions=" + activateFunctions + ")";
    }
}
