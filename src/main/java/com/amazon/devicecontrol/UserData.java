/*
 * Aggregates a user's stored data: an activity list, a DeviceList, Preferences and Metadata.
 * equals and hashCode delegate to each nested type's own methods, so two UserData objects match
 * only when every nested object matches field by field.
 */
package com.amazon.devicecontrol;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class UserData {
    // Mixed into hashCode so that equal field values in different types hash differently
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.devicecontrol.UserData");
    private List<Object> activities;
    private DeviceList devices;
    private Preferences preferences;
    private Metadata metadata;

    public List<Object> getActivities() {
        return activities;
    }

    public DeviceList getDevices() {
        return devices;
    }

    public Preferences getPreferences() {
        return preferences;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    @Override
    public int hashCode() {
        // Metadata is part of the hash, so two otherwise identical snapshots with different
        // timestamps both hash and compare as different.
        return internalHashCodeCompute(classNameHashCode, getActivities(), getDevices(), getPreferences(),
                getMetadata());
    }

    private static int internalHashCodeCompute(Object... values) {
        return Arrays.hashCode(values);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof UserData)) {
            return false;
        }
        UserData data = (UserData) o;
        return Objects.equals(getActivities(), data.getActivities()) && Objects.equals(getDevices(), data.getDevices())
                && Objects.equals(getPreferences(), data.getPreferences())
                && Objects.equals(getMetadata(), data.getMetadata());
    }

    @Override
    public String toString() {
        // Builds the text by calling each nested object's toString, so the result spells out the
        // whole tree, including every Preferences field.
        return "UserData(activities=" + activities + ", devices=" + devices + ", preferences=" + preferences
                + ", metadata=" + metadata + ")";
    }
}
