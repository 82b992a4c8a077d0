/*
 * Carries two millisecond timestamps, one for the last update and one for the client-side last
 * update, as a value object that is compared and hashed on both.
 */
package com.amazon.devicecontrol;

import java.util.Arrays;
import java.util.Objects;

public class Metadata {
    // Mixed into hashCode so that equal field values in different types hash differently
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.devicecontrol.Metadata");
    /**
     * The field is a boxed Long rather than a long, so an absent timestamp can stay null instead
     * of defaulting to 0.
     */
    private Long lastUpdatedTimestampMilliseconds;
    private Long clientLastUpdatedTimestampMilliseconds;

    public Long getLastUpdatedTimestampMilliseconds() {
        return lastUpdatedTimestampMilliseconds;
    }

    public Long getClientLastUpdatedTimestampMilliseconds() {
        return clientLastUpdatedTimestampMilliseconds;
    }

    @Override
    public int hashCode() {
        return internalHashCodeCompute(classNameHashCode, getLastUpdatedTimestampMilliseconds(),
                getClientLastUpdatedTimestampMilliseconds());
    }

    /**
     * This is static because the static classNameHashCode initializer calls it before any instance
     * exists.
     */
    private static int internalHashCodeCompute(Object... values) {
        return Arrays.hashCode(values);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Metadata)) {
            return false;
        }
        Metadata metadata = (Metadata) o;
        // Objects.equals compares the Long values with equals, not by reference. Two distinct Long
        // objects holding the same milliseconds therefore match, and two nulls count as equal.
        return Objects.equals(getLastUpdatedTimestampMilliseconds(), metadata.getLastUpdatedTimestampMilliseconds())
                && Objects.equals(getClientLastUpdatedTimestampMilliseconds(),
                metadata.getClientLastUpdatedTimestampMilliseconds());
    }

    @Override
    public String toString() {
        return "Metadata(lastUpdatedTimestampMilliseconds=" + lastUpdatedTimestampMilliseconds
                + ", clientLastUpdatedTimestampMilliseconds=" + clientLastUpdatedTimestampMilliseconds + ")";
    }
}
