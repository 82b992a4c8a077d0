/*
 * Groups a name, a display name, a skills flag and an ordered list of Lineup entries, with no
 * setter in the class; equality and hashing walk into each Lineup through List.equals and
 * List.hashCode.
 */
package com.amazon.p11.spy.ir;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class MSO {
    private String name;
    private String displayName;
    private Boolean hasSkills;
    /**
     * A null list and an empty list are not equal under Objects.equals.
     */
    private List<Lineup> lineups;

    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.MSO");

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Returns the wrapper Boolean unchanged, so callers must handle null before unboxing.
     */
    public Boolean isHasSkills() {
        return hasSkills;
    }

    public List<Lineup> getLineups() {
        return lineups;
    }

    @Override
    public int hashCode() {
        // The lineup list hashes by order and element, so the same lineups in another order change
        // the hash and make equals fail.
        return internalHashCodeCompute(classNameHashCode, getName(), getDisplayName(), isHasSkills(), getLineups());
    }

    @SuppressWarnings({
            "PMD.UseVarargs",
    })
    private static int internalHashCodeCompute(Object... objects) {
        return Arrays.hashCode(objects);
    }

    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof MSO)) {
            return false;
        }
        final MSO objCast = (MSO) o;
        return (Objects.equals(this.getName(), objCast.getName()))
               && (Objects.equals(this.getDisplayName(), objCast.getDisplayName()))
               && (Objects.equals(this.isHasSkills(), objCast.isHasSkills()))
               && (Objects.equals(this.getLineups(), objCast.getLineups()));
    }

    @Override
    public String toString() {
        return "MSO(name=" + this.getName() + ", displayName=" + this.getDisplayName() + ", hasSkills=" + this.isHasSkills() + ", lineups=" + this.getLineups() + ")";
    }
}
