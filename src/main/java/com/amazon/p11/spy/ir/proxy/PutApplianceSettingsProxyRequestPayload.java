/*
 * Carries the body of an appliance settings put request: a boxed Integer version and an
 * ApplianceSettingsParams object. Either field may be null when unset. The nested Builder stages
 * both values and its build applies them through the setters. equals and hashCode use the same two
 * fields, and comparing applianceSettingsParams relies on that type's own equals and hashCode.
 */
package com.amazon.p11.spy.ir.proxy;

import com.amazon.p11.spy.userdata.ApplianceSettingsParams;

import java.util.Arrays;
import java.util.Objects;

public class PutApplianceSettingsProxyRequestPayload {
    /**
     * Computed once as 31 plus the class name string's hash, and placed first in each instance
     * hash.
     */
    private static final int classNameHashCode = internalHashCodeCompute(
            "com.amazon.p11.spy.ir.proxy.PutApplianceSettingsProxyRequestPayload");
    private Integer version;
    private ApplianceSettingsParams applianceSettingsParams;

    public static Builder builder() {
        return new Builder();
    }

    public Integer getVersion() {
        return this.version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public ApplianceSettingsParams getApplianceSettingsParams() {
        return this.applianceSettingsParams;
    }

    public void setApplianceSettingsParams(ApplianceSettingsParams applianceSettingsParams) {
        this.applianceSettingsParams = applianceSettingsParams;
    }

    public int hashCode() {
        // The fold over [seed, version, params] is ((31 + seed) * 31 + version hash) * 31 + params
        // hash. With version 2 and null params this gives ((31 + seed) * 31 + 2) * 31, and int
        // overflow wraps.
        return internalHashCodeCompute(classNameHashCode, getVersion(), getApplianceSettingsParams());
    }

    private static int internalHashCodeCompute(Object... values) {
        return Arrays.hashCode(values);
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof PutApplianceSettingsProxyRequestPayload)) {
            return false;
        }
        PutApplianceSettingsProxyRequestPayload casted = (PutApplianceSettingsProxyRequestPayload) obj;

        // Objects.equals compares the boxed versions by value. A null version matches only another
        // null version.
        return (Objects.equals(getVersion(), casted.getVersion()) &&
                Objects.equals(getApplianceSettingsParams(), casted.getApplianceSettingsParams())) ? true : false;
    }

    public String toString() {
        return "PutApplianceSettingsProxyRequestPayload(version=" + this.version
                + ", applianceSettingsParams=" + this.applianceSettingsParams + ")";
    }

    /**
     * Staging fields default to null, so building with no with-calls yields a payload whose
     * version and params are both null.
     */
    public static class Builder {
        protected Integer version;
        protected ApplianceSettingsParams applianceSettingsParams;

        public Builder withVersion(Integer version) {
            this.version = version;
            return this;
        }

        public Builder withApplianceSettingsParams(ApplianceSettingsParams applianceSettingsParams) {
            this.applianceSettingsParams = applianceSettingsParams;
            return this;
        }

        protected void populate(PutApplianceSettingsProxyRequestPayload obj) {
            obj.setVersion(this.version);
            obj.setApplianceSettingsParams(this.applianceSettingsParams);
        }

        /**
         * A new payload is created on every call, while the ApplianceSettingsParams reference is
         * shared rather than copied.
         */
        public PutApplianceSettingsProxyRequestPayload build() {
            PutApplianceSettingsProxyRequestPayload obj = new PutApplianceSettingsProxyRequestPayload();
            populate(obj);
            return obj;
        }
    }
}
