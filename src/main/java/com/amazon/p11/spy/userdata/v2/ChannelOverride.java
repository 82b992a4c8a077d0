/*
 * Mutable pair of a channel URI and a channel number, both held as strings, with value-based
 * equals, hashCode and toString. A nested Builder fills a new instance through the
 * Lombok-generated setters.
 */
package com.amazon.p11.spy.userdata.v2;

import java.util.Arrays;
import java.util.Objects;

import lombok.Data;

@Data
public class ChannelOverride {
    private String channelUri;
    /**
     * The number is a String, so equality is textual: "7" and "07" count as different overrides.
     */
    private String channelNumber;

    @Override
    public int hashCode() {
        return internalHashCodeCompute(classNameHashCode, getChannelUri(), getChannelNumber());
    }

    private static int internalHashCodeCompute(Object... o) {
        return Arrays.hashCode(o);
    }

    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.userdata.v2.ChannelOverride");

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ChannelOverride)) {
            return false;
        }
        ChannelOverride other = (ChannelOverride) o;
        return Objects.equals(this.getChannelUri(), other.getChannelUri()) && Objects.equals(this.getChannelNumber(), other.getChannelNumber());
    }

    @Override
    public java.lang.String toString() {
        return "ChannelOverride(channelUri=" + this.channelUri + ", channelNumber=" + this.channelNumber + ")";
    }

    /**
     * There is no static builder() factory here, so callers create one with new
     * ChannelOverride.Builder().
     */
    public static class Builder {
        protected String channelUri;
        protected String channelNumber;

        public Builder() {
            super();
        }

        public ChannelOverride.Builder withChannelUri(final String channelUri) {
            this.channelUri = channelUri;
            return this;
        }

        public ChannelOverride.Builder withChannelNumber(final String channelNumber) {
            this.channelNumber = channelNumber;
            return this;
        }

        protected void populate(final ChannelOverride instance) {
            instance.setChannelUri(this.channelUri);
            instance.setChannelNumber(this.channelNumber);
        }

        /**
         * Builder fields that were never set stay null on the result, and each call returns a
         * separate instance.
         */
        public ChannelOverride build() {
            final ChannelOverride instance = new ChannelOverride();
            this.populate(instance);
            return instance;
        }
    }
}
