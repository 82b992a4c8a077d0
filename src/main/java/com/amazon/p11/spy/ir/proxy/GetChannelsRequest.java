package com.amazon.p11.spy.ir.proxy;

import lombok.Getter;
import lombok.Setter;

import java.util.Arrays;
import java.util.Objects;

/**
 * Wrapper whose equality and hash come entirely from the nested payload.
 */
public class GetChannelsRequest {
    @Getter
    @Setter
    private GetChannelsPayload payload;

    private static final int classNameHashCode
            = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.GetChannelsRequest");

    public GetChannelsRequest() {
    }

    /**
     * Creates a new `Builder` instance.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int hashCode() {
        // Delegates to GetChannelsPayload.hashCode. Changing the payload's fields later changes
        // this request's hash too.
        return internalHashCodeCompute(classNameHashCode, getPayload());
    }
    
    private static int internalHashCodeCompute(Object... objects) {
        return Arrays.hashCode(objects);
    }

    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof GetChannelsRequest)) {
            return false;
        }
        final GetChannelsRequest other = (GetChannelsRequest) o;
        // Two requests with null payloads compare equal.
        return Objects.equals(getPayload(), other.getPayload());
    }

    @Override
    public String toString() {
        return "GetChannelsRequest" + "(payload=" + payload + ")";
    }

    /**
     * Fluent builder for {@link GetChannelsRequest}.
     */
    public static class Builder {
        protected GetChannelsPayload payload;

        /**
         * Sets the value to be returned by {@link GetChannelsRequest#getPayload()}.
         *
         * @param payload
         *     The payload.
         *
         * @return
         *     This builder instance.
         */
        public Builder withPayload(final GetChannelsPayload payload) {
            // Keeps the reference, so built requests share this payload object.
            this.payload = payload;
            return this;
        }

        /**
         * Populates all of the fields on the supplied {@link GetChannelsRequest} instance
         * using respective field values populated on this {@code Builder}.
         *
         * @param instance the instance to populate.
         * @see #build()
         */
        protected void populate(final GetChannelsRequest instance) {
            instance.setPayload(this.payload);
        }

        /**
         * Create a new {@link GetChannelsRequest} instance using field values
         * populated on this {@code Builder}.
         *
         * @return a new instance of {@link GetChannelsRequest}.
         */
        public GetChannelsRequest build() {
            // Each call returns a new request built from the current payload reference.
            final GetChannelsRequest result = new GetChannelsRequest();
            this.populate(result);
            return result;
        }
    }
}
