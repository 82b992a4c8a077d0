/*
 * Groups set-top box configuration: the associate, a profile and its settings, TV and audio input
 * names, lineup settings and a location. Equality is deep, delegating to each nested type's
 * equals, and hashCode combines the same seven values after a per-class seed, so it stays
 * consistent with equals as long as every nested type keeps its own equals and hashCode
 * consistent.
 */
package com.amazon.p11.spy.userdata;

import java.util.Arrays;
import java.util.Objects;

import lombok.NoArgsConstructor;

@NoArgsConstructor
public class SetTopBoxSettings {
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.userdata.SetTopBoxSettings");
    /**
     * Compared through EmitterAssociate.equals, that is by display name and role name.
     */
    private EmitterAssociate associate;
    private Profile profile;
    private ProfileSettings profileSettings;
    private String tvInput;
    private String audioInput;
    /**
     * Equality here reaches two levels down, through LineupSettings into the id and name of MSO
     * and Lineup.
     */
    private LineupSettings lineupSettings;
    private Location location;

    public EmitterAssociate getAssociate() {
        return associate;
    }

    public Profile getProfile() {
        return profile;
    }

    public ProfileSettings getProfileSettings() {
        return profileSettings;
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

    @Override
    public int hashCode() {
        return internalHashCodeCompute(classNameHashCode, getAssociate(), getProfile(), getProfileSettings(),
                getTvInput(), getAudioInput(), getLineupSettings(), getLocation());
    }

    private static int internalHashCodeCompute(Object... values) {
        return Arrays.hashCode(values);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SetTopBoxSettings)) {
            return false;
        }
        SetTopBoxSettings other = (SetTopBoxSettings) o;
        return Objects.equals(getAssociate(), other.getAssociate())
                && Objects.equals(getProfile(), other.getProfile())
                && Objects.equals(getProfileSettings(), other.getProfileSettings())
                && Objects.equals(getTvInput(), other.getTvInput())
                && Objects.equals(getAudioInput(), other.getAudioInput())
                && Objects.equals(getLineupSettings(), other.getLineupSettings())
                && Objects.equals(getLocation(), other.getLocation());
    }

    @Override
    public String toString() {
        // Builds the text from the nested objects' toString results, so the output nests one
        // parenthesised section per object, with null printed as null.
        return "SetTopBoxSettings(associate=" + associate + ", profile=" + profile + ", profileSettings="
                + profileSettings + ", tvInput=" + tvInput + ", audioInput=" + audioInput + ", lineupSettings="
                + lineupSettings + ", location=" + location + ")";
    }
}
