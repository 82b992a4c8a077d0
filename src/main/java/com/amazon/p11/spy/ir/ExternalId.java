/*
 * Pairs a provider name with an id as a value; Channel compares its externalIds lists element by
 * element through this equals.
 */
package com.amazon.p11.spy.ir;

import java.util.Arrays;
import java.util.Objects;

public class ExternalId {
    private String providerName;
    private String id;

    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.ExternalId");

    public String getProviderName() {
        return providerName;
    }

    public String getId() {
        return id;
    }

    @Override
    public int hashCode() {
        // Both parts feed the hash in order as ((31 + seed) × 31 + hash of providerName) × 31 +
        // hash of id, with nulls counting 0, so swapping the two values changes the hash.
        return internalHashCodeCompute(classNameHashCode, getProviderName(), getId());
    }

    @SuppressWarnings({
            "PMD.UseVarargs",
    })
    private static int internalHashCodeCompute(Object... objects) {
        return Arrays.hashCode(objects);
    }

    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof ExternalId)) {
            return false;
        }
        final ExternalId objCast = (ExternalId) o;
        return (Objects.equals(this.getProviderName(), objCast.getProviderName()))
               && (Objects.equals(this.getId(), objCast.getId()));
    }

    @Override
    public String toString() {
        return "ExternalId(providerName=" + this.getProviderName() + ", id=" + this.getId() + ")";
    }
}
