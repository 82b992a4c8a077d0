/*
 * Request value object that pairs an emitter id with a PutApplianceSettingsProxyRequestPayload.
 * Instances are filled directly through setters or by the nested Builder, which stages both values
 * and applies them in populate during build. Equality and hashing cover both fields and delegate
 * to the payload's own methods, so two requests are equal when their ids and payloads are equal,
 * nulls included.
 */
package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.Objects;

public class PutApplianceSettingsProxyRequest {
    /**
     * 31 plus the class name string's hash, computed once at class load and used as the first
     * element of every instance hash.
     */
    private static final int classNameHashCode = internalHashCodeCompute(
            "com.amazon.p11.spy.ir.proxy.PutApplianceSettingsProxyRequest");
    private String emitterId;
    private PutApplianceSettingsProxyRequestPayload payload;

    public static Builder builder() {
        return new Builder();
    }

    public String getEmitterId() {
        return this.emitterId;
    }

    public void setEmitterId(String emitterId) {
        this.emitterId = emitterId;
    }

    public PutApplianceSettingsProxyRequestPayload getPayload() {
        return this.payload;
    }

    public void setPayload(PutApplianceSettingsProxyRequestPayload payload) {
        this.payload = payload;
    }

    public int hashCode() {
        return internalHashCodeCompute(classNameHashCode, getEmitterId(), getPayload());
    }

    private static int internalHashCodeCompute(Object... values) {
        return Arrays.hashCode(values);
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof PutApplianceSettingsProxyRequest)) {
            return false;
        }
        PutApplianceSettingsProxyRequest casted = (PutApplianceSettingsProxyRequest) obj;

        // The && chain stops at the first mismatch, so the payload's equals runs only when the
        // emitter ids already match.
        return (Objects.equals(getEmitterId(), casted.getEmitterId()) &&
                Objects.equals(getPayload(), casted.getPayload())) ? true : false;
    }

    public String toString() {
        return "PutApplianceSettingsProxyRequest(emitterId=" + this.emitterId
                + ", payload=" + this.payload + ")";
    }

    public static class Builder {
        protected String emitterId;
        protected PutApplianceSettingsProxyRequestPayload payload;

        /**
         * Returning this lets calls chain, as in
         * builder().withEmitterId(id).withPayload(p).build().
         */
        public Builder withEmitterId(String emitterId) {
            this.emitterId = emitterId;
            return this;
        }

        public Builder withPayload(PutApplianceSettingsProxyRequestPayload payload) {
            this.payload = payload;
            return this;
        }

        protected void populate(PutApplianceSettingsProxyRequest obj) {
            obj.setEmitterId(this.emitterId);
            obj.setPayload(this.payload);
        }

        /**
         * Each build returns a distinct object, and the payload reference is passed through
         * unchanged.
         */
        public PutApplianceSettingsProxyRequest build() {
            PutApplianceSettingsProxyRequest obj = new PutApplianceSettingsProxyRequest();
            populate(obj);
            return obj;
        }
    }
}
