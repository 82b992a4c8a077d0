/*
 * Request wrapping a GetProvidersPayload, built through Builder. Its equality and hash are
 * delegated to the payload's zip and flag through GetProvidersPayload's own equals and hashCode.
 */
package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.Objects;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
public class GetProvidersRequest {
    // Mixed into the hash so that different classes with equal fields hash differently.
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.GetProvidersRequest");

    public static Builder builder() { return new Builder(); }

    private @Getter @Setter GetProvidersPayload payload;

    @Override
    public int hashCode() {
        // The payload's hash already folds in its own class hash, so this adds a second layer:
        // 31*(31+c)+payloadHash, or 31*(31+c) for a null payload.
        return internalHashCodeCompute(classNameHashCode, getPayload());
    }

    private static int internalHashCodeCompute(Object... objects) {
        return Arrays.hashCode(objects);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GetProvidersRequest)) {
            return false;
        }
        GetProvidersRequest other = (GetProvidersRequest) o;
        return Objects.equals(getPayload(), other.getPayload());
    }

    public static class Builder {
        
        protected GetProvidersPayload payload;

        /**
         * The payload is kept by reference, so changing it through its setters after build() also
         * changes this request's equality and hash.
         */
        public Builder withPayload(GetProvidersPayload payload) {
            this.payload = payload;
            return this;
        }

        protected void populate(GetProvidersRequest o) {
            o.setPayload(payload);
        }

        public GetProvidersRequest build() {
            GetProvidersRequest o = new GetProvidersRequest();
            populate(o);
            return o;
        }
    }
}
