/*
 * Holds a single display name; equality, hashing and text form all depend on that one field, and a
 * fluent builder fills a new instance through its setter.
 */
package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.Objects;

public class PutApplianceGroupPayload {

    /**
     * Seed mixed into every hashCode, equal to 31 plus the hashCode of the class-name string.
     */
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.PutApplianceGroupPayload");

    private String displayName;

    public static PutApplianceGroupPayload.Builder builder() {
        return new PutApplianceGroupPayload.Builder();
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public int hashCode() {
        // Example: with displayName null the array is [c, null], where c is classNameHashCode,
        // giving 31*(31 + c).
        return internalHashCodeCompute(classNameHashCode, getDisplayName());
    }

    private static int internalHashCodeCompute(Object... values) {
        return Arrays.hashCode(values);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PutApplianceGroupPayload)) {
            return false;
        }
        PutApplianceGroupPayload other = (PutApplianceGroupPayload)obj;
        // Two payloads are equal when both names are null or the names match by String.equals.
        return Objects.equals(getDisplayName(), other.getDisplayName());
    }

    @Override
    public String toString() {
        // A null name appears as the text null.
        return "PutApplianceGroupPayload(displayName=" + displayName + ")";
    }

    public static class Builder {

        protected String displayName;

        public Builder withDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        protected void populate(PutApplianceGroupPayload obj) {
            obj.setDisplayName(displayName);
        }

        /**
         * displayName stays null if withDisplayName was never called.
         */
        public PutApplianceGroupPayload build() {
            PutApplianceGroupPayload obj = new PutApplianceGroupPayload();
            populate(obj);
            return obj;
        }
    }
}
