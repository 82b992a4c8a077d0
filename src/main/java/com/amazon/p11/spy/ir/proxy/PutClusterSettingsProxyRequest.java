/*
 * Request value object that pairs an emitter id with a PutClusterSettingsProxyRequestPayload. It
 * is set up through setters or through the nested Builder, which stores both values and applies
 * them in populate when build runs. Equality and hashing cover both fields and delegate to the
 * payload's own methods, so requests compare by value and work as hash keys only while their
 * fields stay unchanged.
 */
package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.Objects;

public class PutClusterSettingsProxyRequest {
    /**
     * One-time seed equal to 31 plus the class name string's hash, placed first in every instance
     * hash.
     */
    private static final int classNameHashCode = internalHashCodeCompute(
            "com.amazon.p11.spy.ir.proxy.PutClusterSettingsProxyRequest");
    private String emitterId;
    private PutClusterSettingsProxyRequestPayload payload;

    public static Builder builder() {
        return new Builder();
    }

    public String getEmitterId() {
        return this.emitterId;
    }

    public void setEmitterId(String emitterId) {
        this.emitterId = emitterId;
    }

    public PutClusterSettingsProxyRequestPayload getPayload() {
        return this.payload;
    }

    public void setPayload(PutClusterSettingsProxyRequestPayload payload) {
        this.payload = payload;
    }

    public int hashCode() {
        // The hash is ((31 + seed) * 31 + emitterId hash) * 31 + payload hash, where a null id or
        // payload counts as 0. Calling a setter after insertion into a hash-based collection
        // changes this value.
        return internalHashCodeCompute(classNameHashCode, getEmitterId(), getPayload());
    }

    private static int internalHashCodeCompute(Object... values) {
        return Arrays.hashCode(values);
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof PutClusterSettingsProxyRequest)) {
            return false;
        }
        PutClusterSettingsProxyRequest casted = (PutClusterSettingsProxyRequest) obj;

        // An emitterId mismatch ends the check early, so the payload's equals is reached only when
        // the ids match.
        return (Objects.equals(getEmitterId(), casted.getEmitterId()) &&
                Objects.equals(getPayload(), casted.getPayload())) ? true : false;
    }

    public String toString() {
        return "PutClusterSettingsProxyRequest(emitterId=" + this.emitterId
                + ", payload=" + this.payload + ")";
    }

    public static class Builder {
        protected String emitterId;
        protected PutClusterSettingsProxyRequestPayload payload;

        public Builder withEmitterId(String emitterId) {
            this.emitterId = emitterId;
            return this;
        }

        public Builder withPayload(PutClusterSettingsProxyRequestPayload payload) {
            this.payload = payload;
            return this;
        }

        /**
         * Applies both staged values through the public setters. It is protected, so Builder
         * subclasses can override it.
         */
        protected void populate(PutClusterSettingsProxyRequest obj) {
            obj.setEmitterId(this.emitterId);
            obj.setPayload(this.payload);
        }

        /**
         * Creates a new request per call, and the payload reference is passed through rather than
         * copied.
         */
        public PutClusterSettingsProxyRequest build() {
            PutClusterSettingsProxyRequest obj = new PutClusterSettingsProxyRequest();
            populate(obj);
            return obj;
        }
    }
}
