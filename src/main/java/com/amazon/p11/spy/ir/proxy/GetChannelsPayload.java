package com.amazon.p11.spy.ir.proxy;

import lombok.Getter;
import lombok.Setter;

import java.util.Arrays;
import java.util.Objects;

/**
 * Two-field value object. Equality and hash both depend on lineupId and lineupType.
 */
public class GetChannelsPayload {
    @Getter
    @Setter
    private String lineupId;

    @Getter
    @Setter
    private String lineupType;

    private static final int classNameHashCode
            = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.GetChannelsPayload");

    public GetChannelsPayload() {
    }

    /**
     * Creates a new `Builder` instance.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int hashCode() {
        // Field order matters. The result is 961 * (31 + classNameHashCode) + 31 * hash(lineupId)
        // + hash(lineupType), so swapping the two values usually changes the hash.
        return internalHashCodeCompute(classNameHashCode, getLineupId(), getLineupType());
    }
    
    private static int internalHashCodeCompute(Object... objects) {
        return Arrays.hashCode(objects);
    }

    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof GetChannelsPayload)) {
            return false;
        }
        final GetChannelsPayload other = (GetChannelsPayload) o;
        // Both fields must match; null matches only null.
        return Objects.equals(getLineupId(), other.getLineupId())
                && Objects.equals(getLineupType(), other.getLineupType());
    }

    @Override
    public String toString() {
        // Null fields print as "null".
        return "GetChannelsPayload"
                + "(lineupId=" + lineupId
                + ", lineupType=" + lineupType + ")";
    }

    /**
     * Fluent builder for {@link GetChannelsPayload}.
     */
    public static class Builder {
        /**
         * Unset fields remain null in the built payload.
         */
        protected String lineupId;
        protected String lineupType;

        /**
         * Sets the value to be returned by {@link GetChannelsPayload#getLineupId()}.
         *
         * @param lineupId
         *     The lineupId.
         *
         * @return
         *     This builder instance.
         */
        public Builder withLineupId(final String lineupId) {
            this.lineupId = lineupId;
            return this;
        }

        /**
         * Sets the value to be returned by {@link GetChannelsPayload#getLineupType()}.
         *
         * @param lineupType
         *     The lineupType.
         *
         * @return
         *     This builder instance.
         */
        public Builder withLineupType(final String lineupType) {
            this.lineupType = lineupType;
            return this;
        }

        /**
         * Populates all of the fields on the supplied {@link GetChannelsPayload} instance
         * using respective field values populated on this {@code Builder}.
         *
         * @param instance the instance to populate.
         * @see #build()
         */
        protected void populate(final GetChannelsPayload instance) {
            instance.setLineupId(this.lineupId);
            instance.setLineupType(this.lineupType);
        }

        /**
         * Create a new {@link GetChannelsPayload} instance using field values
         * populated on this {@code Builder}.
         *
         * @return a new instance of {@link GetChannelsPayload}.
         */
        public GetChannelsPayload build() {
            // Each call creates a new payload, so the builder can be reused.
            final GetChannelsPayload result = new GetChannelsPayload();
            this.populate(result);
            return result;
        }
    }
}
