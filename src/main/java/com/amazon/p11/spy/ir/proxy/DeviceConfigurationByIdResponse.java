/*
 * Wraps the single device configuration returned for a by-id lookup, with a builder that sets it
 * and value-based equality and hashing on that one field.
 */
package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.Objects;

public class DeviceConfigurationByIdResponse {
    /**
     * Equals 31 plus the hash of the class name, is the same for every instance, and is mixed into
     * hashCode.
     */
    private static final int classNameHashCode = internalHashCodeCompute(DeviceConfigurationByIdResponse.class.getName());

    private DeviceConfiguration configuration;

    public static DeviceConfigurationByIdResponse.Builder builder() {
        return new DeviceConfigurationByIdResponse.Builder();
    }

    public DeviceConfiguration getConfiguration() {
        return this.configuration;
    }

    public void setConfiguration(DeviceConfiguration configuration) {
        this.configuration = configuration;
    }

    @Override
    public int hashCode() {
        // With a null configuration this is (31 + classNameHashCode) * 31, since Arrays.hashCode
        // counts null as 0.
        return internalHashCodeCompute(classNameHashCode, getConfiguration());
    }

    private static int internalHashCodeCompute(final Object...objects) {
        return Arrays.hashCode(objects);
    }

    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof DeviceConfigurationByIdResponse)) {
            return false;
        }
        DeviceConfigurationByIdResponse other = (DeviceConfigurationByIdResponse) o;
        // Two responses are equal when both configurations are null, or when this one's
        // configuration equals the other's under its own equals.
        return Objects.equals(getConfiguration(), other.getConfiguration());
    }

    @Override
    public String toString() {
        return "DeviceConfigurationByIdResponse(" +
                "configuration=" + this.configuration + ")";
    }

    public static class Builder {
        protected DeviceConfiguration configuration;

        protected void populate(DeviceConfigurationByIdResponse instance) {
            instance.setConfiguration(this.configuration);
        }

        /**
         * Builds a new response from whatever configuration was last given, which is null if
         * withConfiguration was never called.
         */
        public DeviceConfigurationByIdResponse build() {
            final DeviceConfigurationByIdResponse instance = new DeviceConfigurationByIdResponse();
            populate(instance);
            return instance;
        }

        public Builder withConfiguration(DeviceConfiguration configuration) {
            this.configuration = configuration;
            return this;
        }
    }
}
