/*
 * Holds cable provider settings (MSO id and name, provider, location) as a value object. Its four
 * fields are read through getters, and equals, hashCode and toString are all derived from the same
 * four fields, so two instances with matching values are interchangeable as map keys or set
 * members.
 */
package com.amazon.devicecontrol;

import java.util.Arrays;
import java.util.Objects;

public class CablePreferences {
    // Mixed into hashCode so that equal field values in different types hash differently
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.devicecontrol.CablePreferences");
    private String msoId;
    private String msoName;
    private CableProvider cableProvider;
    private Location location;

    public String getMsoId() {
        return msoId;
    }

    public String getMsoName() {
        return msoName;
    }

    public CableProvider getCableProvider() {
        return cableProvider;
    }

    public Location getLocation() {
        return location;
    }

    @Override
    public int hashCode() {
        // Feeds the class hash and then the four getters, in this order, into Arrays.hashCode. Any
        // field added to equals must also be added here, or equal objects could hash differently.
        return internalHashCodeCompute(classNameHashCode, getMsoId(), getMsoName(), getCableProvider(), getLocation());
    }

    private static int internalHashCodeCompute(Object... values) {
        return Arrays.hashCode(values);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CablePreferences)) {
            return false;
        }
        CablePreferences preferences = (CablePreferences) o;
        return Objects.equals(getMsoId(), preferences.getMsoId())
                && Objects.equals(getMsoName(), preferences.getMsoName())
                && Objects.equals(getCableProvider(), preferences.getCableProvider())
                && Objects.equals(getLocation(), preferences.getLocation());
    }

    @Override
    public String toString() {
        return "CablePreferences(msoId=" + msoId + ", msoName=" + msoName + ", cableProvider=" + cableProvider
                + ", location=" + location + ")";
    }
}
