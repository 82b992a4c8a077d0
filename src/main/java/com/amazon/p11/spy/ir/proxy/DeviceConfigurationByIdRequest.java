/*
 * Carries a device configuration request that adds a profile id to the inherited request fields,
 * and builds it through a builder that extends the parent builder. The builder gathers values
 * through chained with* calls. build then creates a fresh instance and has populate copy the
 * parent's fields first and the profile id last. Equality and hashing combine the parent's result
 * with the profile id.
 */
package com.amazon.p11.spy.ir.proxy;

import com.amazon.p11.spy.ir.Cec;
import com.amazon.p11.spy.ir.PhysicalAddress;
import com.amazon.p11.spy.ir.UserDeviceType;

import java.util.Arrays;
import java.util.Objects;

/**
 * A request to download an IR device configuration.
 */
public class DeviceConfigurationByIdRequest extends DeviceConfigurationRequest {
    /**
     * Computed once at class load as Arrays.hashCode of a one-element array holding the class
     * name, which is 31 plus the name's hash. It is mixed into hashCode so that objects of
     * different request classes with the same field values tend to hash differently.
     */
    private static final int classNameHashCode = internalHashCodeCompute(DeviceConfigurationByIdRequest.class.getName());

    /**
     * May be null, and nothing here checks it. A null id still hashes and compares, since
     * Arrays.hashCode counts null as 0 and Objects.equals treats two nulls as equal.
     */
    private Long profileId;

    public static DeviceConfigurationByIdRequest.Builder builder() {
        return new DeviceConfigurationByIdRequest.Builder();
    }

    public Long getProfileId() {
        return this.profileId;
    }

    public void setProfileId(Long profileId) {
        this.profileId = profileId;
    }

    @Override
    public int hashCode() {
        // The parent's hash comes first, so every parent field feeds in. With a null profile id
        // the result is ((31 + superHash) * 31 + classNameHashCode) * 31 + 0.
        return internalHashCodeCompute(super.hashCode(), classNameHashCode, getProfileId());
    }

    private static int internalHashCodeCompute(final Object...objects) {
        return Arrays.hashCode(objects);
    }

    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof DeviceConfigurationByIdRequest)) {
            return false;
        }
        DeviceConfigurationByIdRequest other = (DeviceConfigurationByIdRequest) o;
        // Both the parent's field check and the profile id must match. The instanceof test has
        // already rejected null and unrelated types.
        return super.equals(o) &&
                Objects.equals(getProfileId(), other.getProfileId());
    }

    @Override
    public String toString() {
        return "DeviceConfigurationByIdRequest(" +
                "super=" + super.toString() + ", " +
                "profileId=" + this.profileId + ")";
    }

    /**
     * Each inherited with* method is overridden only to narrow its return type, so a chain such as
     * withEdid(...).withProfileId(...) still compiles after calling a parent setter.
     */
    public static class Builder extends DeviceConfigurationRequest.Builder {
        protected Long profileId;

        @Override
        public Builder withPhysicalAddress(PhysicalAddress physicalAddress) {
            super.withPhysicalAddress(physicalAddress);
            return this;
        }

        @Override
        public Builder withEdid(String edid) {
            super.withEdid(edid);
            return this;
        }

        @Override
        public Builder withBrand(Brand brand) {
            super.withBrand(brand);
            return this;
        }

        @Override
        public Builder withDeviceType(UserDeviceType deviceType) {
            super.withDeviceType(deviceType);
            return this;
        }

        @Override
        public Builder withMso(String mso) {
            super.withMso(mso);
            return this;
        }

        @Override
        public Builder withCec(Cec cec) {
            super.withCec(cec);
            return this;
        }

        @Override
        public Builder withOnScreenDisplay(String onScreenDisplay) {
            super.withOnScreenDisplay(onScreenDisplay);
            return this;
        }

        @Override
        public Builder withUsingDistinctCodeSets(Boolean usingDistinctCodeSets) {
            super.withUsingDistinctCodeSets(usingDistinctCodeSets);
            return this;
        }

        @Override
        public Builder withUsingMostPopularProfiles(Boolean usingMostPopularProfiles) {
            super.withUsingMostPopularProfiles(usingMostPopularProfiles);
            return this;
        }

        @Override
        public Builder withLocale(String locale) {
            super.withLocale(locale);
            return this;
        }

        @Override
        public Builder withVersion(Integer version) {
            super.withVersion(version);
            return this;
        }

        /**
         * Calls the parent populate first so the inherited fields are set before the profile id.
         * Without the super call they would all stay null.
         */
        protected void populate(DeviceConfigurationByIdRequest instance) {
            super.populate(instance);
            instance.setProfileId(this.profileId);
        }

        /**
         * Each call makes a new instance from the builder's current values. The builder keeps
         * those values, so calling build twice gives two equal but separate objects.
         */
        public DeviceConfigurationByIdRequest build() {
            final DeviceConfigurationByIdRequest instance = new DeviceConfigurationByIdRequest();
            populate(instance);
            return instance;
        }

        public Builder withProfileId(Long profileId) {
            this.profileId = profileId;
            return this;
        }
    }
}
