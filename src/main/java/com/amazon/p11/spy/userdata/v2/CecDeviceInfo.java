/*
 * Mutable record of one CEC device's identity and addressing: id, type, vendor id, CEC version,
 * OSD name, physical and logical address, and a last-update time in milliseconds. Lombok's @Data
 * generates the accessors. The nested Builder gathers values through chained with-calls, and
 * build() copies them into a new instance through those setters. equals, hashCode and toString
 * cover all eight fields.
 */
package com.amazon.p11.spy.userdata.v2;

import java.util.Arrays;
import java.util.Objects;

import lombok.Data;

@Data
public class CecDeviceInfo {
    private String id;
    private String type;
    /**
     * vendorId, logicalAddress and the timestamp are boxed, so an unset value is null rather than
     * zero and compares unequal to an explicit zero.
     */
    private Integer vendorId;
    private String cecVersion;
    private String osdName;
    private String physicalAddress;
    private Integer logicalAddress;
    private Long lastUpdateUnixTimestampMs;

    @Override
    public int hashCode() {
        return internalHashCodeCompute(classNameHashCode, getId(), getType(), getVendorId(), getCecVersion(), getOsdName(), getPhysicalAddress(), getLogicalAddress(), getLastUpdateUnixTimestampMs());
    }

    private static int internalHashCodeCompute(Object... o) {
        return Arrays.hashCode(o);
    }

    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.userdata.v2.CecDeviceInfo");

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CecDeviceInfo)) {
            return false;
        }
        CecDeviceInfo other = (CecDeviceInfo) o;
        return Objects.equals(this.getId(), other.getId()) && Objects.equals(this.getType(), other.getType()) && Objects.equals(this.getVendorId(), other.getVendorId()) && Objects.equals(this.getCecVersion(), other.getCecVersion()) && Objects.equals(this.getOsdName(), other.getOsdName()) && Objects.equals(this.getPhysicalAddress(), other.getPhysicalAddress()) && Objects.equals(this.getLogicalAddress(), other.getLogicalAddress()) && Objects.equals(this.getLastUpdateUnixTimestampMs(), other.getLastUpdateUnixTimestampMs());
    }

    @Override
    public java.lang.String toString() {
        return "CecDeviceInfo(id=" + this.id + ", type=" + this.type + ", vendorId=" + this.vendorId + ", cecVersion=" + this.cecVersion + ", osdName=" + this.osdName + ", physicalAddress=" + this.physicalAddress + ", logicalAddress=" + this.logicalAddress + ", lastUpdateUnixTimestampMs=" + this.lastUpdateUnixTimestampMs + ")";
    }

    /**
     * Each call returns a fresh Builder with every field null, so separate builders share no
     * state.
     */
    public static CecDeviceInfo.Builder builder() {
        return new CecDeviceInfo.Builder();
    }

    /**
     * The Builder's fields and populate are protected, so a subclass can add its own fields and
     * extend populate, which build then runs.
     */
    public static class Builder {
        protected String id;
        protected String type;
        protected Integer vendorId;
        protected String cecVersion;
        protected String osdName;
        protected String physicalAddress;
        protected Integer logicalAddress;
        protected Long lastUpdateUnixTimestampMs;

        public Builder() {
            super();
        }

        /**
         * Each with-method overwrites one field and returns this, allowing chains such as
         * builder().withId(a).withType(b).build(). Calling the same method twice keeps the last
         * value.
         */
        public CecDeviceInfo.Builder withId(final String id) {
            this.id = id;
            return this;
        }

        public CecDeviceInfo.Builder withType(final String type) {
            this.type = type;
            return this;
        }

        public CecDeviceInfo.Builder withVendorId(final Integer vendorId) {
            this.vendorId = vendorId;
            return this;
        }

        public CecDeviceInfo.Builder withCecVersion(final String cecVersion) {
            this.cecVersion = cecVersion;
            return this;
        }

        public CecDeviceInfo.Builder withOsdName(final String osdName) {
            this.osdName = osdName;
            return this;
        }

        public CecDeviceInfo.Builder withPhysicalAddress(final String physicalAddress) {
            this.physicalAddress = physicalAddress;
            return this;
        }

        public CecDeviceInfo.Builder withLogicalAddress(final Integer logicalAddress) {
            this.logicalAddress = logicalAddress;
            return this;
        }

        public CecDeviceInfo.Builder withLastUpdateUnixTimestampMs(final Long lastUpdateUnixTimestampMs) {
            this.lastUpdateUnixTimestampMs = lastUpdateUnixTimestampMs;
            return this;
        }

        /**
         * Copies all eight builder fields through the Lombok setters, so any field never set on
         * the builder ends up null on the instance.
         */
        protected void populate(final CecDeviceInfo instance) {
            instance.setId(this.id);
            instance.setType(this.type);
            instance.setVendorId(this.vendorId);
            instance.setCecVersion(this.cecVersion);
            instance.setOsdName(this.osdName);
            instance.setPhysicalAddress(this.physicalAddress);
            instance.setLogicalAddress(this.logicalAddress);
            instance.setLastUpdateUnixTimestampMs(this.lastUpdateUnixTimestampMs);
        }

        /**
         * Creates a new instance on every call, so one builder can produce several objects, and
         * later with-calls do not alter objects already built.
         */
        public CecDeviceInfo build() {
            final CecDeviceInfo instance = new CecDeviceInfo();
            this.populate(instance);
            return instance;
        }
    }
}
