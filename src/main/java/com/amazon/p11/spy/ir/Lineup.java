/*
 * Holds a lineup's id, name, display name and type as four strings with no setter; MSO keeps lists
 * of these and compares them through this equals and hashCode.
 */
package com.amazon.p11.spy.ir;

import java.util.Arrays;
import java.util.Objects;

public class Lineup {
    private String id;
    private String name;
    private String displayName;
    /**
     * Type is a free String, and equals compares it exactly, case included.
     */
    private String type;

    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.Lineup");

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // With all four fields null the hash is (31 + seed) × 923,521, as each null field
        // multiplies by 31 and adds 0.
        return internalHashCodeCompute(classNameHashCode, getId(), getName(), getDisplayName(), getType());
    }

    @SuppressWarnings({
            "PMD.UseVarargs",
    })
    private static int internalHashCodeCompute(Object... objects) {
        return Arrays.hashCode(objects);
    }

    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof Lineup)) {
            return false;
        }
        final Lineup objCast = (Lineup) o;
        // Name and display name are separate fields, so two lineups with the same name but
        // different display names are unequal.
        return (Objects.equals(this.getId(), objCast.getId()))
               && (Objects.equals(this.getName(), objCast.getName()))
               && (Objects.equals(this.getDisplayName(), objCast.getDisplayName()))
               && (Objects.equals(this.getType(), objCast.getType()));
    }

    @Override
    public String toString() {
        return "Lineup(id=" + this.getId() + ", name=" + this.getName() + ", displayName=" + this.getDisplayName() + ", type=" + this.getType() + ")";
    }
}
