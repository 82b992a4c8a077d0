/*
 * Response object wrapping one ZtsConfiguration with no setter in the class; equality, hashing and
 * toString delegate to that single field.
 */
package com.amazon.p11.spy.ir;

import java.util.Arrays;
import java.util.Objects;

/**
 * DeviceInfoResponse
 */
public class DeviceInfoResponse {
    /**
     * May be null, and equals then matches only responses whose configuration is also null.
     */
    private ZtsConfiguration configuration;

    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.DeviceInfoResponse");

    public ZtsConfiguration getConfiguration() {
        return configuration;
    }

    @Override
    public int hashCode() {
        // With a null configuration the result is 31 × (31 + seed), that is 961 plus 31 times the
        // seed, wrapping on int overflow.
        return internalHashCodeCompute(classNameHashCode, getConfiguration());
    }

    @SuppressWarnings({
            "PMD.UseVarargs",
    })
    private static int internalHashCodeCompute(Object... objects) {
        return Arrays.hashCode(objects);
    }

    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof DeviceInfoResponse)) {
            return false;
        }
        final DeviceInfoResponse objCast = (DeviceInfoResponse) o;
        return (Objects.equals(this.getConfiguration(), objCast.getConfiguration()));
    }

    @Override
    public String toString() {
        return "DeviceInfoResponse(configuration=" + this.getConfiguration() + ")";
    }
}
