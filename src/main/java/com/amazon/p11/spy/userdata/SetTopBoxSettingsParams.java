/*
 * Read-only value holder for set-top-box settings: a nested profile-settings object, TV and audio
 * input names, lineup settings and a location. Nothing in the class assigns the five fields, so a
 * fresh instance reports all nulls. Equality, hashing and text output all read the same five
 * values.
 */
package com.amazon.p11.spy.userdata;

import java.util.Arrays;
import java.util.Objects;

public class SetTopBoxSettingsParams {

    public ProfileSettingsParams getProfileSettingsParams() {
        return profileSettingsParams;
    }

    public String getTvInput() {
        return tvInput;
    }

    public String getAudioInput() {
        return audioInput;
    }

    public LineupSettings getLineupSettings() {
        return lineupSettings;
    }

    public Location getLocation() {
        return location;
    }

    /**
     * A new field must be added to equals, hashCode and toString together; hashing a field that
     * equals ignores would give equal objects different hashes.
     */
    private ProfileSettingsParams profileSettingsParams;
    private String tvInput;
    private String audioInput;
    private LineupSettings lineupSettings;
    private Location location;

    @Override
    public int hashCode() {
        return internalHashCodeCompute(classNameHashCode, getProfileSettingsParams(), getTvInput(), getAudioInput(), getLineupSettings(), getLocation());
    }

    /**
     * Arrays.hashCode starts at 1 and folds each element in as 31 * running + element hash, with
     * null counting as 0. The class-name seed is always the first element, so it is mixed into
     * every result.
     */
    private static int internalHashCodeCompute(Object... o) {
        return Arrays.hashCode(o);
    }

    /**
     * The seed works out to 31 plus the hash of the class-name string. It is computed once when
     * the class is initialised, before any instance can call hashCode.
     */
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.userdata.SetTopBoxSettingsParams");

    @Override
    public boolean equals(Object o) {
        // instanceof is also false for null, so equals(null) returns false without a separate null
        // check.
        if (!(o instanceof SetTopBoxSettingsParams)) {
            return false;
        }
        SetTopBoxSettingsParams other = (SetTopBoxSettingsParams) o;
        return Objects.equals(this.getProfileSettingsParams(), other.getProfileSettingsParams()) &&
                Objects.equals(this.getTvInput(), other.getTvInput()) &&
                Objects.equals(this.getAudioInput(), other.getAudioInput()) &&
                Objects.equals(this.getLineupSettings(), other.getLineupSettings()) &&
                Objects.equals(this.getLocation(), other.getLocation());
    }

    @Override
    public java.lang.String toString() {
        return "SetTopBoxSettingsParams(profileSettingsParams=" + this.profileSettingsParams + ", tvInput=" + this.tvInput + ", audioInput=" + this.audioInput + ", lineupSettings=" + this.lineupSettings + ", location=" + this.location + ")";
    }
}
