/*
 * Wraps a single nullable String, the last full-sync payload, with a getter, a setter and
 * value-based equals, hashCode and toString. Equality and hash depend only on that string.
 */
package com.amazon.p11.spy.userdata.v2;

import java.util.Arrays;
import java.util.Objects;

public class RemoteMetadata {
    /**
     * 31 + the String hash of the class name, mixed into every hash code.
     */
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.userdata.v2.RemoteMetadata");
    private String lastFullSyncPayload;

    /**
     * Getter for {@link #lastFullSyncPayload}
     *
     * @return {@link #lastFullSyncPayload}
     */
    public String getLastFullSyncPayload() {
        return lastFullSyncPayload;
    }

    /**
     * Setter for {@link #lastFullSyncPayload}
     *
     * @param lastFullSyncPayload {@link #lastFullSyncPayload}
     */
    public void setLastFullSyncPayload(String lastFullSyncPayload) {
        this.lastFullSyncPayload = lastFullSyncPayload;
    }

    public int hashCode() {
        // Worked case: with a null payload the result is 31*(31*1 + classNameHashCode) + 0 = 961 +
        // 31*classNameHashCode, so all instances without a payload share one hash code and compare
        // equal.
        return internalHashCodeCompute(classNameHashCode, getLastFullSyncPayload());
    }

    private static int internalHashCodeCompute(Object... items) {    return Arrays.hashCode(items);
    }


    public boolean equals(Object o) {
        if (!(o instanceof RemoteMetadata)) return false;
        RemoteMetadata other = (RemoteMetadata) o;
        // Two null payloads are equal here; a null payload and an empty string are not.
        return Objects.equals(getLastFullSyncPayload(), other.getLastFullSyncPayload());
    }


    public String toString() {
        return "RemoteMetadata(lastFullSyncPayload=" + this.lastFullSyncPayload + ")";
    }
}
