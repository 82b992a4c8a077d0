package com.amazon.p11.spy.ir.proxy;

import com.amazon.p11.spy.userdata.DevicePairing;

import lombok.Getter;
import lombok.Setter;

import java.util.Arrays;
import java.util.Objects;

/**
 * statusCode is a primitive int defaulting to 0. data holds a DevicePairing, whose own equals and
 * hashCode decide how responses compare.
 */
public class GetAgentEmitterPairingProxyResponse {
    @Getter
    @Setter
    private int statusCode;

    @Getter
    @Setter
    private DevicePairing data;

    @Getter
    @Setter
    private String message;

    private static final int classNameHashCode
            = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.GetAgentEmitterPairingProxyResponse");

    public GetAgentEmitterPairingProxyResponse() {
    }

    /**
     * Creates a new `Builder` instance.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int hashCode() {
        // The int status is boxed, so its value is used directly as its hash. data contributes
        // DevicePairing.hashCode, or 0 when null.
        return internalHashCodeCompute(
                classNameHashCode,
                getStatusCode(),
                getData(),
                getMessage()
        );
    }
    
    private static int internalHashCodeCompute(Object... objects) {
        return Arrays.hashCode(objects);
    }

    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof GetAgentEmitterPairingProxyResponse)) {
            return false;
        }
        final GetAgentEmitterPairingProxyResponse other = (GetAgentEmitterPairingProxyResponse) o;
        // Matching status codes and messages are not enough: data must also satisfy
        // DevicePairing's equals, or both must be null.
        return Objects.equals(getStatusCode(), other.getStatusCode())
                && Objects.equals(getData(), other.getData())
                && Objects.equals(getMessage(), other.getMessage());
    }

    @Override
    public String toString() {
        // data is rendered through DevicePairing's toString.
        return "GetAgentEmitterPairingProxyResponse"
                + "(statusCode=" + statusCode
                + ", data=" + data
                + ", message=" + message + ")";
    }

    /**
     * Fluent builder for {@link GetAgentEmitterPairingProxyResponse}.
     */
    public static class Builder {
        /**
         * Left at 0 when never set, and that 0 is copied into the built response.
         */
        protected int statusCode;
        protected DevicePairing data;
        protected String message;

        /**
         * Sets the value to be returned by {@link
         * GetAgentEmitterPairingProxyResponse#getStatusCode()}.
         *
         * @param statusCode
         *     The statusCode.
         *
         * @return
         *     This builder instance.
         */
        public Builder withStatusCode(final int statusCode) {
            this.statusCode = statusCode;
            return this;
        }

        /**
         * Sets the value to be returned by {@link GetAgentEmitterPairingProxyResponse#getData()}.
         *
         * @param data
         *     The data.
         *
         * @return
         *     This builder instance.
         */
        public Builder withData(final DevicePairing data) {
            // Stores the DevicePairing reference. Responses built later share that same object
            // rather than a copy.
            this.data = data;
            return this;
        }

        /**
         * Sets the value to be returned by {@link GetAgentEmitterPairingProxyResponse#getMessage()}.
         *
         * @param message
         *     The message.
         *
         * @return
         *     This builder instance.
         */
        public Builder withMessage(final String message) {
            this.message = message;
            return this;
        }

        /**
         * Populates all of the fields on the supplied {@link GetAgentEmitterPairingProxyResponse}
         * instance using respective field values populated on this {@code Builder}.
         *
         * @param instance the instance to populate.
         * @see #build()
         */
        protected void populate(final GetAgentEmitterPairingProxyResponse instance) {
            instance.setStatusCode(this.statusCode);
            instance.setData(this.data);
            instance.setMessage(this.message);
        }

        /**
         * Create a new {@link GetAgentEmitterPairingProxyResponse} instance using field values
         * populated on this {@code Builder}.
         *
         * @return a new instance of {@link GetAgentEmitterPairingProxyResponse}.
         */
        public GetAgentEmitterPairingProxyResponse build() {
            // A new response on each call. Its data still points to the builder's DevicePairing.
            final GetAgentEmitterPairingProxyResponse result = new GetAgentEmitterPairingProxyResponse();
            this.populate(result);
            return result;
        }
    }
}
