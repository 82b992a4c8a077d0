/*
 * Wraps a single list of protocol proficiencies whose element type is left as Object, with
 * equality, hashing and toString all delegating to that list.
 */
package com.amazon.p11.spy.ir;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class ControlConfiguration {
    /**
     * Elements are plain Object, so list equality and hashing rely on whatever equals and hashCode
     * the stored elements provide; a null list equals only another null list.
     */
    private List<Object> protocolProficiencies;

    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.ControlConfiguration");

    public List<Object> getProtocolProficiencies() {
        return protocolProficiencies;
    }

    @Override
    public int hashCode() {
        return internalHashCodeCompute(classNameHashCode, getProtocolProficiencies());
    }

    @SuppressWarnings({
            "PMD.UseVarargs",
    })
    private static int internalHashCodeCompute(Object... objects) {
        return Arrays.hashCode(objects);
    }

    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof ControlConfiguration)) {
            return false;
        }
        final ControlConfiguration objCast = (ControlConfiguration) o;
        return (Objects.equals(this.getProtocolProficiencies(), objCast.getProtocolProficiencies()));
    }

    @Override
    public String toString() {
        return "ControlConfiguration(protocolProficiencies=" + this.getProtocolProficiencies() + ")";
    }
}
