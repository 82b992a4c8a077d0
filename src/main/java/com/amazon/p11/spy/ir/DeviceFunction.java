/*
 * Holds a numeric id, a name and a friendly name as a value with no setter, comparing, hashing and
 * printing all three fields.
 */
package com.amazon.p11.spy.ir;

import java.util.Arrays;
import java.util.Objects;

public class DeviceFunction {
    /**
     * A Long, so equality compares boxed values through Long.equals rather than by reference, and
     * a null id equals only another null id.
     */
    private Long id;
    private String name;
    private String friendlyName;

    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.DeviceFunction");

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    @Override
    public int hashCode() {
        // With every field null the hash is (31 + seed) × 29,791, since each of the three null
        // fields multiplies by 31 and adds 0.
        return internalHashCodeCompute(classNameHashCode, getId(), getName(), getFriendlyName());
    }

    @SuppressWarnings({
            "PMD.UseVarargs",
    })
    private static int internalHashCodeCompute(Object... objects) {
        return Arrays.hashCode(objects);
    }

    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof DeviceFunction)) {
            return false;
        }
        final DeviceFunction objCast = (DeviceFunction) o;
        return (Objects.equals(this.getId(), objCast.getId()))
               && (Objects.equals(this.getName(), objCast.getName()))
               && (Objects.equals(this.getFriendlyName(), objCast.getFriendlyName()));
    }

    @Override
    public String toString() {
        return "DeviceFunction(id=" + this.getId() + ", name=" + this.getName() + ", friendlyName=" + this.getFriendlyName() + ")";
    }
}
