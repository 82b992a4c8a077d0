/*
 * Pairs a group identifier with a device identifier, with equality, hashing and text form based on
 * both strings. A fluent builder fills a new instance through the two setters. Because hashCode
 * uses the fields in a fixed order, swapping the two values generally changes the hash.
 */
package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.Objects;

public class PutDeviceInGroupRequest {

    /**
     * Seed equal to 31 plus the hashCode of the class-name string.
     */
    private static final int classNameHashCode = internalHashCodeCompute(
        "com.amazon.p11.spy.ir.proxy.PutDeviceInGroupRequest"
    );

    private String groupId;
    private String deviceId;

    public static PutDeviceInGroupRequest.Builder builder() {
        return new PutDeviceInGroupRequest.Builder();
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public int hashCode() {
        // Example: with groupId "g" and deviceId null, the elements are [c, "g", null].
        // "g".hashCode() is 103, so the result is 31*(31*(31 + c) + 103).
        return internalHashCodeCompute(classNameHashCode, getGroupId(), getDeviceId());
    }

    private static int internalHashCodeCompute(Object... values) {
        return Arrays.hashCode(values);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PutDeviceInGroupRequest)) {
            return false;
        }
        PutDeviceInGroupRequest other = (PutDeviceInGroupRequest)obj;
        // Both identifiers must match, and two null values count as a match.
        return (
            Objects.equals(getGroupId(), other.getGroupId()) && Objects.equals(getDeviceId(), other.getDeviceId())
        );
    }

    @Override
    public String toString() {
        // Null identifiers print as the text null.
        return "PutDeviceInGroupRequest(groupId=" + groupId + ", deviceId=" + deviceId + ")";
    }

    public static class Builder {

        protected String groupId;
        protected String deviceId;

        public Builder withGroupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder withDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        /**
         * Protected so that a subclass builder can reuse it; both fields are written, even when
         * unset.
         */
        protected void populate(PutDeviceInGroupRequest obj) {
            obj.setGroupId(groupId);
            obj.setDeviceId(deviceId);
        }

        /**
         * A new instance is created per call, so identifiers changed on the builder later do not
         * reach objects already built.
         */
        public PutDeviceInGroupRequest build() {
            PutDeviceInGroupRequest obj = new PutDeviceInGroupRequest();
            populate(obj);
            return obj;
        }
    }
}
