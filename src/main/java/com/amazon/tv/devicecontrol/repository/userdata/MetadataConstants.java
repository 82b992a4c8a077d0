/*
 * Holds the string names of two timestamp metadata entries; the private constructor prevents
 * instances.
 */
package com.amazon.tv.devicecontrol.repository.userdata;

public class MetadataConstants {
    public static final String LAST_CONFIGURATION_CHANGE_TIMESTAMP_NAME = "LAST_CONFIGURATION_CHANGE_TIMESTAMP";
    public static final String OOBE_COMPLETION_TIMESTAMP_NAME = "OOBE_COMPLETION_TIMESTAMP";

    private MetadataConstants() {}

}
