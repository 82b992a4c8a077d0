/*
 * Holds a display name and role name pair with value equality: equals and hashCode both use
 * exactly those two fields, so instances can serve as set elements or map keys and they decide the
 * associate-list comparison in Emitter.
 */
package com.amazon.p11.spy.userdata;

import java.util.Arrays;
import java.util.Objects;

import lombok.NoArgsConstructor;

@NoArgsConstructor
public class EmitterAssociate {
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.userdata.EmitterAssociate");
    private String displayName;
    private String roleName;

    public String getDisplayName() {
        return displayName;
    }

    public String getRoleName() {
        return roleName;
    }

    @Override
    public int hashCode() {
        // With roleName null the hash is 31 times (31 times (31 + seed) plus the displayName
        // hash), since a null element adds 0.
        return internalHashCodeCompute(classNameHashCode, getDisplayName(), getRoleName());
    }

    private static int internalHashCodeCompute(Object... values) {
        return Arrays.hashCode(values);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof EmitterAssociate)) {
            return false;
        }
        EmitterAssociate other = (EmitterAssociate) o;
        return Objects.equals(getDisplayName(), other.getDisplayName())
                && Objects.equals(getRoleName(), other.getRoleName());
    }

    @Override
    public String toString() {
        return "EmitterAssociate(displayName=" + displayName + ", roleName=" + roleName + ")";
    }
}
