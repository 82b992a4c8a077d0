/*
 * Wraps one list of UserDeviceType values; equality and hashing delegate to that list, so element
 * order and every element count.
 */
package com.amazon.p11.spy.ir;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class UserDeviceTypesList {
    /**
     * A null list and an empty list differ: equals treats them as unequal, and the hash adds 0 for
     * null but 1, the List hash of an empty list, for empty.
     */
    private List<UserDeviceType> types;

    public List<UserDeviceType> getTypes() {
        return this.types;
    }

    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.UserDeviceTypesList");

    @Override
    public int hashCode() {
        return internalHashCodeCompute(
                classNameHashCode,
                this.getTypes()
        );
    }

    @SuppressWarnings("PMD.AvoidArrayLoops")
    private static int internalHashCodeCompute(Object... values) {
        return Arrays.hashCode(values);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof UserDeviceTypesList)) {
            return false;
        }

        UserDeviceTypesList cast = ((UserDeviceTypesList) other);

        return Objects.equals(this.getTypes(), cast.getTypes());
    }

    @Override
    public String toString() {
        return "UserDeviceTypesList" +
                "(" +
                "types=" + this.types +
                ")";
    }
}
