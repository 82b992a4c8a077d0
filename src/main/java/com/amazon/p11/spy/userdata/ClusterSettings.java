/*
 * Holds one volumeController value and derives equality, hashing and its text form from that value
 * alone; nothing in the class assigns the field.
 */
package com.amazon.p11.spy.userdata;

import java.util.Arrays;
import java.util.Objects;

public class ClusterSettings {
    private static final int classNameHashCode =
        internalHashCodeCompute("com.amazon.p11.spy.userdata.ClusterSettings");
    private LocalizedPerceivedRoleName volumeController;

    public LocalizedPerceivedRoleName getVolumeController() {
        return volumeController;
    }

    @Override
    public int hashCode() {
        // A null volumeController adds 0, so such instances share the hash 31 * (31 +
        // classNameHashCode).
        return internalHashCodeCompute(classNameHashCode, getVolumeController());
    }

    private static int internalHashCodeCompute(Object... objects) {
        return Arrays.hashCode(objects);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ClusterSettings)) {
            return false;
        }
        ClusterSettings other = (ClusterSettings) obj;
        return Objects.equals(this.getVolumeController(), other.getVolumeController());
    }

    @Override
    public String toString() {
        return "ClusterSettings" + "(" + "volumeController=" + this.volumeController + ")";
    }
}
