/*
 * Groups a list of Device entries, a list of Activity entries, a Preferences object and a Metadata
 * object into one value. equals and hashCode reach into each element through its own methods, so a
 * single differing field in one device makes two whole instances unequal. Computing the hash
 * visits every device's forty fields. Setters store references as given and null is allowed.
 */
package com.amazon.p11.spy.userdata.v2;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class DeviceControlUserData {
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.userdata.v2.DeviceControlUserData");
    private List<Device> devices;
    private List<Activity> activities;
    private Preferences preferences;
    private Metadata metadata;

    public List<Device> getDevices() {
        return devices;
    }

    public void setDevices(final List<Device> devices) {
        this.devices = devices;
    }

    public List<Activity> getActivities() {
        return activities;
    }

    public void setActivities(final List<Activity> activities) {
        this.activities = activities;
    }

    public Preferences getPreferences() {
        return preferences;
    }

    public void setPreferences(final Preferences preferences) {
        this.preferences = preferences;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public void setMetadata(final Metadata metadata) {
        this.metadata = metadata;
    }

    @Override
    public int hashCode() {
        return internalHashCodeCompute(classNameHashCode, getDevices(), getActivities(), getPreferences(), getMetadata());
    }

    private static int internalHashCodeCompute(Object... objs) {
        return Arrays.hashCode(objs);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DeviceControlUserData)) {
            return false;
        }
        DeviceControlUserData casted = (DeviceControlUserData) obj;
        // Lists compare element by element in order, so the same devices in a different order
        // count as unequal. Two null lists compare equal.
        return Objects.equals(getDevices(), casted.getDevices()) && Objects.equals(getActivities(), casted.getActivities())
                && Objects.equals(getPreferences(), casted.getPreferences()) && Objects.equals(getMetadata(), casted.getMetadata());
    }

    @Override
    public String toString() {
        // Embeds each Device's full toString, so the output length grows with the number of
        // devices and their settings.
        return "DeviceControlUserData(" + "devices=" + devices + ", " + "activities=" + activities + ", " + "preferences=" + preferences + ", " + "metadata=" + metadata + ")";
    }
}
