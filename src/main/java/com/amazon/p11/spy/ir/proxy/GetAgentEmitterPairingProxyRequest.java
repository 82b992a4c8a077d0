package com.amazon.p11.spy.ir.proxy;

import lombok.Getter;
import lombok.Setter;

import java.util.Arrays;
import java.util.Objects;

/**
 * Single-field request whose equality and hash depend only on emitterId.
 */
public class GetAgentEmitterPairingProxyRequest {
    @Getter
    @Setter
    private String emitterId;

    private static final int classNameHashCode
            = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.GetAgentEmitterPairingProxyRequest");

    public GetAgentEmitterPairingProxyRequest() {
    }

    /**
     * Creates a new `Builder` instance.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int hashCode() {
        // Equal emitter ids give equal hashes. A null id yields 31 * (31 + classNameHashCode).
        return internalHashCodeCompute(classNameHashCode, getEmitterId());
    }
    
    private static int internalHashCodeCompute(Object... objects) {
        return Arrays.hashCode(objects);
    }

    @Override
    public boolean equals(final Object o) {
        // instanceof rejects null before the cast below can run.
        if (!(o instanceof GetAgentEmitterPairingProxyRequest)) {
            return false;
        }
        final GetAgentEmitterPairingProxyRequest other = (GetAgentEmitterPairingProxyRequest) o;
        // Two requests with null emitter ids compare equal.
        return Objects.equals(getEmitterId(), other.getEmitterId());
    }

    @Override
    public String toString() {
        // A null emitterId prints as "emitterId=null".
        return "GetAgentEmitterPairingProxyRequest" + "(emitterId=" + emitterId + ")";
    }

    /**
     * Fluent builder for {@link GetAgentEmitterPairingProxyRequest}.
     */
    public static class Builder {
        protected String emitterId;

        /**
         * Sets the value to be returned by {@link
         * GetAgentEmitterPairingProxyRequest#getEmitterId()}.
         *
         * @param emitterId
         *     The emitterId.
         *
         * @return
         *     This builder instance.
         */
        public Builder withEmitterId(final String emitterId) {
            this.emitterId = emitterId;
            return this;
        }

        /**
         * Populates all of the fields on the supplied {@link GetAgentEmitterPairingProxyRequest}
         * instance using respective field values populated on this {@code Builder}.
         *
         * @param instance the instance to populate.
         * @see #build()
         */
        protected void populate(final GetAgentEmitterPairingProxyRequest instance) {
            instance.setEmitterId(this.emitterId);
        }

        /**
         * Create a new {@link GetAgentEmitterPairingProxyRequest} instance using field values
         * populated on this {@code Builder}.
         *
         * @return a new instance of {@link GetAgentEmitterPairingProxyRequest}.
         */
        public GetAgentEmitterPairingProxyRequest build() {
            // Each build call creates a new request from the builder's current emitterId.
            final GetAgentEmitterPairingProxyRequest result = new GetAgentEmitterPairingProxyRequest();
            this.populate(result);
            return result;
        }
    }
}
