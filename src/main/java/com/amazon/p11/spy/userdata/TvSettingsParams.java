/*
 * Wraps a single profile-settings object and delegates equality to it. Two instances are equal
 * exactly when Objects.equals holds for their wrapped objects, including when both are null.
 */
package com.amazon.p11.spy.userdata;

import java.util.Arrays;
import java.util.Objects;

public class TvSettingsParams {

    public ProfileSettingsParams getProfileSettingsParams() {
        return profileSettingsParams;
    }

    private ProfileSettingsParams profileSettingsParams;

    @Override
    public int hashCode() {
        // With a null wrapped object the hash is 31 * (31 + seed) + 0, that is 961 + 31 * seed,
        // where seed is the class-name hash.
        return internalHashCodeCompute(classNameHashCode, getProfileSettingsParams());
    }

    private static int internalHashCodeCompute(Object... o) {
        return Arrays.hashCode(o);
    }

    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.userdata.TvSettingsParams");

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TvSettingsParams)) {
            return false;
        }
        TvSettingsParams other = (TvSettingsParams) o;
        return Objects.equals(this.getProfileSettingsParams(), other.getProfileSettingsParams());
    }

    @Override
    public java.lang.String toString() {
        return "TvSettingsParams(profileSettingsParams=" + this.profileSettingsParams + ")";
    }
}
