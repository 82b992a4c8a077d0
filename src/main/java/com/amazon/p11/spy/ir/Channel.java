/*
 * Value holder for a channel's uri, number, name, image and a list of ExternalId entries; nothing
 * in the class assigns these fields, and equality, hashing and toString cover all five.
 */
package com.amazon.p11.spy.ir;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class Channel {
    private String uri;
    private String number;
    private String name;
    private String channelImage;
    /**
     * Compared with List.equals, which checks size, order and each ExternalId through its own
     * equals on provider name and id.
     */
    private List<ExternalId> externalIds;

    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.Channel");

    public String getUri() {
        return uri;
    }

    /**
     * The number is a String, so equality is textual: "07" and "7" are different.
     */
    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public String getChannelImage() {
        return channelImage;
    }

    public List<ExternalId> getExternalIds() {
        return externalIds;
    }

    @Override
    public int hashCode() {
        // With every field null the result is (31 + seed) × 28,629,151, that is 31 to the fifth
        // power, wrapping on int overflow.
        return internalHashCodeCompute(classNameHashCode, getUri(), getNumber(), getName(), getChannelImage(), getExternalIds());
    }

    @SuppressWarnings({
            "PMD.UseVarargs",
    })
    private static int internalHashCodeCompute(Object... objects) {
        return Arrays.hashCode(objects);
    }

    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof Channel)) {
            return false;
        }
        final Channel objCast = (Channel) o;
        return (Objects.equals(this.getUri(), objCast.getUri()))
               && (Objects.equals(this.getNumber(), objCast.getNumber()))
               && (Objects.equals(this.getName(), objCast.getName()))
               && (Objects.equals(this.getChannelImage(), objCast.getChannelImage()))
               && (Objects.equals(this.getExternalIds(), objCast.getExternalIds()));
    }

    @Override
    public String toString() {
        return "Channel(uri=" + this.getUri() + ", number=" + this.getNumber() + ", name=" + this.getName() + ", channelImage=" + this.getChannelImage() + ", externalIds=" + this.getExternalIds() + ")";
    }
}
