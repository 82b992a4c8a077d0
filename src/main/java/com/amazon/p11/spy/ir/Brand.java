/*
 * Holds an id, a name and an enabled flag that nothing in the class assigns, and runs equality,
 * hashing and the text form over those three fields in the same order.
 */
package com.amazon.p11.spy.ir;

import java.util.Arrays;
import java.util.Objects;

public class Brand {
    private Long id;
    private String name;
    private Boolean enabled;

    /**
     * Seed that folds the full class name into every hash; Arrays.hashCode of a one-element array
     * gives 31 plus that element's hash.
     */
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.Brand");

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the wrapper Boolean, which may be null, and unboxing a null in a condition throws
     * NullPointerException.
     */
    public Boolean isEnabled() {
        return enabled;
    }

    @Override
    public int hashCode() {
        // Null fields count as 0 and a TRUE flag adds 1231, each step multiplying the running
        // total by 31 with silent int overflow.
        return internalHashCodeCompute(classNameHashCode, getId(), getName(), isEnabled());
    }

    @SuppressWarnings({
            "PMD.UseVarargs",
    })
    private static int internalHashCodeCompute(Object... objects) {
        return Arrays.hashCode(objects);
    }

    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof Brand)) {
            return false;
        }
        final Brand objCast = (Brand) o;
        return (Objects.equals(this.getId(), objCast.getId()))
               && (Objects.equals(this.getName(), objCast.getName()))
               && (Objects.equals(this.isEnabled(), objCast.isEnabled()));
    }

    @Override
    public String toString() {
        return "Brand(id=" + this.getId() + ", name=" + this.getName() + ", enabled=" + this.isEnabled() + ")";
    }
}
