/*
 * Pairs a Long id with a name string as a read-only value; two instances are equal only when both
 * id and name match, with null matching only null.
 */
package com.amazon.p11.spy.ir;

import java.util.Arrays;
import java.util.Objects;

public class SubDeviceType {
    private Long id;
    private String name;

    public Long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.SubDeviceType");

    @Override
    public int hashCode() {
        // Hashes [seed, id, name] with Arrays.hashCode, which keeps it consistent with equals
        // since both use the same two fields.
        return internalHashCodeCompute(
                classNameHashCode,
                this.getId(),
                this.getName()
        );
    }

    @SuppressWarnings("PMD.AvoidArrayLoops")
    private static int internalHashCodeCompute(Object... values) {
        return Arrays.hashCode(values);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SubDeviceType)) {
            return false;
        }

        SubDeviceType cast = ((SubDeviceType) other);

        return Objects.equals(this.getId(), cast.getId())
                && Objects.equals(this.getName(), cast.getName());
    }

    @Override
    public String toString() {
        // Null id or name prints as "null".
        return "SubDeviceType" +
                "(" +
                "id=" + this.id + ", " +
                "name=" + this.name +
                ")";
    }
}
