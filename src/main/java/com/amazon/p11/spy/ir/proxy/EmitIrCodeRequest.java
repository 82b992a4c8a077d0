package com.amazon.p11.spy.ir.proxy;

import lombok.Getter;
import lombok.Setter;

import java.util.Arrays;
import java.util.Objects;

/**
 * hashCode and equals delegate to the payload's own methods, so two requests match only when their
 * emitter ids and payloads both match.
 */
public class EmitIrCodeRequest {
    @Getter
    @Setter
    private String emitterId;

    @Getter
    @Setter
    private EmitIrCodePayload payload;

    private static final int classNameHashCode
            = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.EmitIrCodeRequest");

    public EmitIrCodeRequest() {
    }

    /**
     * Creates a new `Builder` instance.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int hashCode() {
        // Includes the payload's current hash. Changing the payload through its setters also
        // changes this request's hash.
        return internalHashCodeCompute(
                classNameHashCode,
                getEmitterId(),
                getPayload()
        );
    }
    
    private static int internalHashCodeCompute(Object... objects) {
        return Arrays.hashCode(objects);
    }

    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof EmitIrCodeRequest)) {
            return false;
        }
        final EmitIrCodeRequest other = (EmitIrCodeRequest) o;
        // Objects.equals treats two null payloads as equal and a null against a non-null payload
        // as unequal.
        return Objects.equals(getEmitterId(), other.getEmitterId())
                && Objects.equals(getPayload(), other.getPayload());
    }

    @Override
    public String toString() {
        // The nested payload is rendered through its own toString, giving nested parentheses.
        return "EmitIrCodeRequest"
                + "(emitterId=" + emitterId
                + ", payload=" + payload + ")";
    }

    /**
     * Fluent builder for {@link EmitIrCodeRequest}.
     */
    public static class Builder {
        protected String emitterId;
        protected EmitIrCodePayload payload;

        /**
         * Sets the value to be returned by {@link EmitIrCodeRequest#getEmitterId()}.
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
         * Sets the value to be returned by {@link EmitIrCodeRequest#getPayload()}.
         *
         * @param payload
         *     The payload.
         *
         * @return
         *     This builder instance.
         */
        public Builder withPayload(final EmitIrCodePayload payload) {
            // Stores the reference only. Every request built afterwards shares this same payload
            // object, so a change to it shows in all of them.
            this.payload = payload;
            return this;
        }

        /**
         * Populates all of the fields on the supplied {@link EmitIrCodeRequest} instance
         * using respective field values populated on this {@code Builder}.
         *
         * @param instance the instance to populate.
         * @see #build()
         */
        protected void populate(final EmitIrCodeRequest instance) {
            instance.setEmitterId(this.emitterId);
            instance.setPayload(this.payload);
        }

        /**
         * Create a new {@link EmitIrCodeRequest} instance using field values
         * populated on this {@code Builder}.
         *
         * @return a new instance of {@link EmitIrCodeRequest}.
         */
        public EmitIrCodeRequest build() {
            final EmitIrCodeRequest result = new EmitIrCodeRequest();
            this.populate(result);
            return result;
        }
    }
}
