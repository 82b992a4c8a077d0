/*
 * Wraps one PutApplianceGroupPayload, and its hashCode, equals and toString delegate to that
 * payload's own methods. Two requests therefore match exactly when their payloads match, or when
 * both payloads are null. The builder stores the payload reference it receives. Because the
 * payload has public setters, changing the payload after build() also changes the request's
 * equality and hash.
 */
package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.Objects;

public class PutApplianceGroupRequest {

    private static final int classNameHashCode = internalHashCodeCompute(
        "com.amazon.p11.spy.ir.proxy.PutApplianceGroupRequest"
    );

    private PutApplianceGroupPayload payload;

    public static PutApplianceGroupRequest.Builder builder() {
        return new PutApplianceGroupRequest.Builder();
    }

    public PutApplianceGroupPayload getPayload() {
        return payload;
    }

    public void setPayload(PutApplianceGroupPayload payload) {
        this.payload = payload;
    }

    @Override
    public int hashCode() {
        // Calls the payload's hashCode, which in turn hashes its display name; a null payload
        // contributes 0, giving 31*(31 + c).
        return internalHashCodeCompute(classNameHashCode, getPayload());
    }

    private static int internalHashCodeCompute(Object... values) {
        return Arrays.hashCode(values);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PutApplianceGroupRequest)) {
            return false;
        }
        PutApplianceGroupRequest other = (PutApplianceGroupRequest)obj;
        // Equality rests on PutApplianceGroupPayload.equals, which compares display names.
        return Objects.equals(getPayload(), other.getPayload());
    }

    @Override
    public String toString() {
        // Embeds the payload's own text, e.g.
        // PutApplianceGroupRequest(payload=PutApplianceGroupPayload(displayName=x)).
        return "PutApplianceGroupRequest(" + "payload=" + payload + ")";
    }

    public static class Builder {

        protected PutApplianceGroupPayload payload;

        public Builder withPayload(PutApplianceGroupPayload payload) {
            this.payload = payload;
            return this;
        }

        protected void populate(PutApplianceGroupRequest obj) {
            obj.setPayload(payload);
        }

        /**
         * Leaves payload null if withPayload was never called.
         */
        public PutApplianceGroupRequest build() {
            PutApplianceGroupRequest obj = new PutApplianceGroupRequest();
            populate(obj);
            return obj;
        }
    }
}
