/*
 * Carries the body of an appliance profile put request: a perceived role name, a boxed Long target
 * device profile id and a boxed Integer version. Any of these stays null when unset. Values arrive
 * through setters or through the nested Builder. Value equality and hashing cover all three fields
 * in declaration order, so two payloads match only when every field matches, with null matching
 * only null.
 */
package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.Objects;

public class PutApplianceProfileProxyRequestPayload {
    /**
     * One-time seed equal to 31 plus the class name string's hash. It leads the array hashed for
     * each instance.
     */
    private static final int classNameHashCode = internalHashCodeCompute(
            "com.amazon.p11.spy.ir.proxy.PutApplianceProfileProxyRequestPayload");
    private String perceivedRoleName;
    private Long targetDeviceProfileId;
    private Integer version;

    public static Builder builder() {
        return new Builder();
    }

    public String getPerceivedRoleName() {
        return this.perceivedRoleName;
    }

    public void setPerceivedRoleName(String perceivedRoleName) {
        this.perceivedRoleName = perceivedRoleName;
    }

    public Long getTargetDeviceProfileId() {
        return this.targetDeviceProfileId;
    }

    public void setTargetDeviceProfileId(Long targetDeviceProfileId) {
        this.targetDeviceProfileId = targetDeviceProfileId;
    }

    public Integer getVersion() {
        return this.version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public int hashCode() {
        // With classNameHashCode as c and all fields null, the fold gives (31 + c) * 31^3,
        // wrapping silently on int overflow. Setting version to 1 adds exactly 1 because it is the
        // last element. A target id of 5L adds 5 * 31, since Long hashes small non-negative values
        // to themselves.
        return internalHashCodeCompute(classNameHashCode, getPerceivedRoleName(), getTargetDeviceProfileId(),
                getVersion());
    }

    private static int internalHashCodeCompute(Object... values) {
        return Arrays.hashCode(values);
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof PutApplianceProfileProxyRequestPayload)) {
            return false;
        }
        PutApplianceProfileProxyRequestPayload casted = (PutApplianceProfileProxyRequestPayload) obj;

        // Objects.equals on the boxed Long and Integer compares their values, not references. Two
        // separately boxed ids of 1000L therefore still match.
        return (Objects.equals(getPerceivedRoleName(), casted.getPerceivedRoleName()) &&
                Objects.equals(getTargetDeviceProfileId(), casted.getTargetDeviceProfileId()) &&
                Objects.equals(getVersion(), casted.getVersion())) ? true : false;
    }

    public String toString() {
        return "PutApplianceProfileProxyRequestPayload(perceivedRoleName=" + this.perceivedRoleName
                + ", targetDeviceProfileId=" + this.targetDeviceProfileId
                + ", version=" + this.version + ")";
    }

    /**
     * The boxed staging fields default to null, unlike the int status codes in the response types.
     * An unset id or version therefore reaches the built payload as null.
     */
    public static class Builder {
        protected String perceivedRoleName;
        protected Long targetDeviceProfileId;
        protected Integer version;

        public Builder withPerceivedRoleName(String perceivedRoleName) {
            this.perceivedRoleName = perceivedRoleName;
            return this;
        }

        public Builder withTargetDeviceProfileId(Long targetDeviceProfileId) {
            this.targetDeviceProfileId = targetDeviceProfileId;
            return this;
        }

        public Builder withVersion(Integer version) {
            this.version = version;
            return this;
        }

        protected void populate(PutApplianceProfileProxyRequestPayload obj) {
            obj.setPerceivedRoleName(this.perceivedRoleName);
            obj.setTargetDeviceProfileId(this.targetDeviceProfileId);
            obj.setVersion(this.version);
        }

        /**
         * A new payload is built per call, and the builder keeps its values for reuse.
         */
        public PutApplianceProfileProxyRequestPayload build() {
            PutApplianceProfileProxyRequestPayload obj = new PutApplianceProfileProxyRequestPayload();
            populate(obj);
            return obj;
        }
    }
}
