/*
 * Holds one pairing record of three strings, source, target and status, compared by value: equals
 * matches all three with Objects.equals, so null equals null, and hashCode combines the same three
 * after a per-class seed, which keeps it consistent with equals.
 */
package com.amazon.p11.spy.userdata;

import java.util.Arrays;
import java.util.Objects;

import lombok.NoArgsConstructor;

@NoArgsConstructor
public class DevicePairing {
    /**
     * Fixed at class load as 31 plus the String hash of the class name, because Arrays.hashCode of
     * a one-element array is 31 times 1 plus that element's hash.
     */
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.userdata.DevicePairing");
    private String source;
    private String target;
    private String status;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTarget() {
        return target;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int hashCode() {
        // With all three fields null the result is (31 + seed) times 29791, since each null adds 0
        // and each of the three steps multiplies by 31; int arithmetic wraps on overflow.
        return internalHashCodeCompute(classNameHashCode, getSource(), getTarget(), getStatus());
    }

    private static int internalHashCodeCompute(Object... values) {
        return Arrays.hashCode(values);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DevicePairing)) {
            return false;
        }
        DevicePairing other = (DevicePairing) o;
        return Objects.equals(getSource(), other.getSource())
                && Objects.equals(getTarget(), other.getTarget())
                && Objects.equals(getStatus(), other.getStatus());
    }

    @Override
    public String toString() {
        return "DevicePairing(source=" + source + ", target=" + target + ", status=" + status + ")";
    }
}
