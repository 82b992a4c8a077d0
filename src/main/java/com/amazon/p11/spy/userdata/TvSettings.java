/*
 * Read-only holder that ties an emitter associate to a profile, its profile settings and a list of
 * discrete inputs. It has value-based equals, hashCode and toString over those four fields.
 * Nothing in the class assigns them, so a fresh instance holds nulls.
 */
package com.amazon.p11.spy.userdata;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class TvSettings {

    public EmitterAssociate getAssociate() {
        return associate;
    }

    public Profile getProfile() {
        return profile;
    }

    public ProfileSettings getProfileSettings() {
        return profileSettings;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it shows up in this object
     * and in later equals and hashCode results.
     */
    public List<Object> getDiscreteInputs() {
        return discreteInputs;
    }

    private EmitterAssociate associate;
    private Profile profile;
    private ProfileSettings profileSettings;
    private List<Object> discreteInputs;

    @Override
    public int hashCode() {
        return internalHashCodeCompute(classNameHashCode, getAssociate(), getProfile(), getProfileSettings(), getDiscreteInputs());
    }

    private static int internalHashCodeCompute(Object... o) {
        return Arrays.hashCode(o);
    }

    /**
     * The seed is computed the same way as in the sibling classes: 31 plus the hash of the
     * class-name string, fixed at class initialisation.
     */
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.userdata.TvSettings");

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TvSettings)) {
            return false;
        }
        TvSettings other = (TvSettings) o;
        // List equality compares elements pairwise in order, so the same inputs in a different
        // order make two settings unequal.
        return Objects.equals(this.getAssociate(), other.getAssociate()) && Objects.equals(this.getProfile(), other.getProfile()) && Objects.equals(this.getProfileSettings(), other.getProfileSettings()) && Objects.equals(this.getDiscreteInputs(), other.getDiscreteInputs());
    }

    @Override
    public java.lang.String toString() {
        return "TvSettings(associate=" + this.associate + ", profile=" + this.profile + ", profileSettings=" + this.profileSettings + ", discreteInputs=" + this.discreteInputs + ")";
    }
}
