/*
 * Holds a perceived role name together with its display name, with equals and hashCode over both
 * values in that order.
 */
package com.amazon.p11.spy.userdata;

import java.util.Arrays;
import java.util.Objects;

import lombok.NoArgsConstructor;

@NoArgsConstructor
public class LocalizedPerceivedRoleName {
    /**
     * Seed for hashCode, fixed at class load as 31 plus the String hash of the class name, so this
     * type and EmitterAssociate, which also holds two strings, hash differently for equal strings
     * whenever their class-name hashes differ.
     */
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.userdata.LocalizedPerceivedRoleName");
    private String perceivedRoleName;
    private String displayName;

    public String getPerceivedRoleName() {
        return perceivedRoleName;
    }

    public String getDisplayName() {
        return displayName;
    }

    @Override
    public int hashCode() {
        return internalHashCodeCompute(classNameHashCode, getPerceivedRoleName(), getDisplayName());
    }

    private static int internalHashCodeCompute(Object... values) {
        return Arrays.hashCode(values);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LocalizedPerceivedRoleName)) {
            return false;
        }
        LocalizedPerceivedRoleName other = (LocalizedPerceivedRoleName) o;
        return Objects.equals(getPerceivedRoleName(), other.getPerceivedRoleName())
                && Objects.equals(getDisplayName(), other.getDisplayName());
    }

    @Override
    public String toString() {
        return "LocalizedPerceivedRoleName(perceivedRoleName=" + perceivedRoleName + ", displayName=" + displayName
                + ")";
    }
}
