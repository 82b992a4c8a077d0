/*
 * Carries the body of a cluster settings put request: a volume controller string and a boxed
 * Integer version. Either field may be null when it is unset. The nested Builder stages both
 * values and applies them through the setters when build runs. equals and hashCode use both
 * fields, comparing the string and the version by value and treating null as equal only to null.
 */
package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.Objects;

public class PutClusterSettingsProxyRequestPayload {
    /**
     * Computed once as 31 plus the class name string's hash, and placed first in each instance
     * hash.
     */
    private static final int classNameHashCode = internalHashCodeCompute(
            "com.amazon.p11.spy.ir.proxy.PutClusterSettingsProxyRequestPayload");
    private String volumeController;
    private Integer version;

    public static Builder builder() {
        return new Builder();
    }

    public String getVolumeController() {
        return this.volumeController;
    }

    public void setVolumeController(String volumeController) {
        this.volumeController = volumeController;
    }

    public Integer getVersion() {
        return this.version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public int hashCode() {
        // For example, with volumeController null and version 3, the hash is ((31 + seed) * 31 +
        // 0) * 31 + 3. The value wraps on int overflow.
        return internalHashCodeCompute(classNameHashCode, getVolumeController(), getVersion());
    }

    private static int internalHashCodeCompute(Object... values) {
        return Arrays.hashCode(values);
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof PutClusterSettingsProxyRequestPayload)) {
            return false;
        }
        PutClusterSettingsProxyRequestPayload casted = (PutClusterSettingsProxyRequestPayload) obj;

        // String and Integer equality here is by content, so two distinct but equal strings or
        // boxed versions still match.
        return (Objects.equals(getVolumeController(), casted.getVolumeController()) &&
                Objects.equals(getVersion(), casted.getVersion())) ? true : false;
    }

    public String toString() {
        return "PutClusterSettingsProxyRequestPayload(volumeController=" + this.volumeController
                + ", version=" + this.version + ")";
    }

    /**
     * Both staging fields start as null, so any field not set through a with-call stays null in
     * the built payload.
     */
    public static class Builder {
        protected String volumeController;
        protected Integer version;

        public Builder withVolumeController(String volumeController) {
            this.volumeController = volumeController;
            return this;
        }

        public Builder withVersion(Integer version) {
            this.version = version;
            return this;
        }

        protected void populate(PutClusterSettingsProxyRequestPayload obj) {
            obj.setVolumeController(this.volumeController);
            obj.setVersion(this.version);
        }

        /**
         * Each call returns a new payload, and the builder keeps its staged values for further
         * builds.
         */
        public PutClusterSettingsProxyRequestPayload build() {
            PutClusterSettingsProxyRequestPayload obj = new PutClusterSettingsProxyRequestPayload();
            populate(obj);
            return obj;
        }
    }
}
