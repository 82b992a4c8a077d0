/*
 * Pairs an IR device function's name with its display name, with a chained builder and value-based
 * equals and hashCode over both strings.
 */
package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.Objects;

/**
 * An IR device function with its display name.
 */
public class DeviceFunction {
    /**
     * Equals 31 plus the hash of the class name, and is used as the first hash input.
     */
    private static final int classNameHashCode = internalHashCodeCompute(DeviceFunction.class.getName());

    private String name;
    private String friendlyName;

    public static DeviceFunction.Builder builder() {
        return new DeviceFunction.Builder();
    }

    public String getName() {
        return this.name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getFriendlyName() {
        return this.friendlyName;
    }

    public void setFriendlyName(String value) {
        this.friendlyName = value;
    }

    @Override
    public int hashCode() {
        // For name "A" and a null friendly name this is ((31 + classNameHashCode) * 31 + 65) * 31,
        // since "A" hashes to 65 and null counts as 0.
        return internalHashCodeCompute(classNameHashCode, getName(), getFriendlyName());
    }

    private static int internalHashCodeCompute(final Object...objects) {
        return Arrays.hashCode(objects);
    }

    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof DeviceFunction)) {
            return false;
        }
        DeviceFunction other = (DeviceFunction) o;
        // Both strings are compared exactly and case-sensitively. Two functions with the same name
        // but different friendly names are not equal.
        return Objects.equals(getName(), other.getName()) &&
                Objects.equals(getFriendlyName(), other.getFriendlyName());
    }

    @Override
    public String toString() {
        return "DeviceFunction(" +
                "name=" + this.name + ", " +
                "friendlyName=" + this.friendlyName + ")";
    }

    public static class Builder {
        protected String name;
        protected String friendlyName;

        protected void populate(DeviceFunction instance) {
            instance.setName(this.name);
            instance.setFriendlyName(this.friendlyName);
        }

        /**
         * Each call gives a new instance, and any field never set stays null.
         */
        public DeviceFunction build() {
            final DeviceFunction instance = new DeviceFunction();
            populate(instance);
            return instance;
        }

        public Builder withName(String name) {
            this.name = name;
            return this;
        }

        public Builder withFriendlyName(String friendlyName) {
            this.friendlyName = friendlyName;
            return this;
        }
    }
}
