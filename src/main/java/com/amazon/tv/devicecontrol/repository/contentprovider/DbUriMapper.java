/*
 * Maps the provider's content URIs to SQLite table names. The constructor registers each path
 * under the one authority with an integer code in a UriMatcher. getTable switches on the matched
 * code to pick the table. UriConstants builds the same URIs for callers, so each path constant is
 * shared by both sides, and any unregistered URI yields an empty table name.
 */
package com.amazon.tv.devicecontrol.repository.contentprovider;

import android.content.UriMatcher;
import android.net.Uri;

public class DbUriMapper {

    private static final String CONTENT = "content://";
    public static final String AUTHORITY = "com.amazon.tv.devicecontrol.repository";

    /**
     * Path segments are matched literally, and each value equals its constant's name. Changing a
     * value changes the URI for both the matcher and UriConstants.
     */
    private static final String CODES_PATH = "CODES_PATH";
    private static final String IR_PROFILES_PATH = "IR_PROFILES_PATH";
    private static final String DEVICES_PATH = "DEVICES_PATH";
    private static final String ACTIVITIES_PATH = "ACTIVITIES_PATH";
    private static final String DATA_STORE_PATH = "DATA_STORE_PATH";
    private static final String REMOVED_DEVICES_PATH = "REMOVED_DEVICES_PATH";
    private static final String REMOVED_ACTIVITIES_PATH = "REMOVED_ACTIVITIES_PATH";
    private static final String DEVICE_CONFIG_REQUESTS_PATH = "DEVICE_CONFIG_REQUESTS_PATH";
    private static final String DEFAULT_CONFIGURATIONS_URI_PATH = "DEFAULT_CONFIGURATIONS_URI_PATH";

    /**
     * Codes only need to be distinct and differ from UriMatcher.NO_MATCH, because getTable
     * switches on them.
     */
    private static final int CONTENT_CODES = 0;
    private static final int CONTENT_IR_PROFILES = 1;
    private static final int CONTENT_DEVICES = 2;
    private static final int CONTENT_ACTIVITIES = 3;
    private static final int CONTENT_DATA_STORE = 4;
    private static final int CONTENT_REMOVED_DEVICES = 5;
    private static final int CONTENT_REMOVED_ACTIVITIES = 6;
    private static final int CONTENT_DEVICE_CONFIG_REQUEST = 7;
    private static final int CONTENT_DEFAULT_CONFIGURATIONS = 8;

    private UriMatcher uriMatcher;

    public DbUriMapper() {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        // Patterns have no wildcard, so only the exact path matches; a URI with an extra segment
        // such as DEVICES_PATH/5 gives NO_MATCH.
        uriMatcher.addURI(AUTHORITY, CODES_PATH, CONTENT_CODES);
        uriMatcher.addURI(AUTHORITY, IR_PROFILES_PATH, CONTENT_IR_PROFILES);
        uriMatcher.addURI(AUTHORITY, DEVICES_PATH, CONTENT_DEVICES);
        uriMatcher.addURI(AUTHORITY, ACTIVITIES_PATH, CONTENT_ACTIVITIES);
        uriMatcher.addURI(AUTHORITY, DATA_STORE_PATH, CONTENT_DATA_STORE);
        uriMatcher.addURI(AUTHORITY, REMOVED_DEVICES_PATH, CONTENT_REMOVED_DEVICES);
        uriMatcher.addURI(AUTHORITY, REMOVED_ACTIVITIES_PATH, CONTENT_REMOVED_ACTIVITIES);
        uriMatcher.addURI(AUTHORITY, DEVICE_CONFIG_REQUESTS_PATH, CONTENT_DEVICE_CONFIG_REQUEST);
        uriMatcher.addURI(AUTHORITY, DEFAULT_CONFIGURATIONS_URI_PATH, CONTENT_DEFAULT_CONFIGURATIONS);
    }

    public String getTable(Uri uri) {
        // The empty string is what a NO_MATCH result returns, because no case handles it.
        String table = "";
        // Example: a URI with path DEVICES_PATH matches code 2 and returns devices. The table
        // names line up with those created or altered in the migration patches.
        switch (uriMatcher.match(uri)) {
            case CONTENT_CODES:
                table = "ir_codes";
                break;
            case CONTENT_IR_PROFILES:
                table = "device_ir_profiles";
                break;
            case CONTENT_DEVICES:
                table = "devices";
                break;
            case CONTENT_ACTIVITIES:
                table = "activities";
                break;
            case CONTENT_DATA_STORE:
                table = "data_store";
                break;
            case CONTENT_REMOVED_DEVICES:
                table = "removed_devices";
                break;
            case CONTENT_REMOVED_ACTIVITIES:
                table = "removed_activities";
                break;
            case CONTENT_DEVICE_CONFIG_REQUEST:
                table = "device_config_requests";
                break;
            case CONTENT_DEFAULT_CONFIGURATIONS:
                table = "default_configurations";
                break;
        }
        return table;
    }

    /**
     * Prebuilt URIs for callers. Each joins CONTENT, AUTHORITY, a slash and a path constant
     * registered above, so each one resolves through getTable.
     */
    public static class UriConstants {

        public static final Uri CODES_URI = Uri.parse(CONTENT + AUTHORITY + "/" + CODES_PATH);
        public static final Uri IR_PROFILES_URI = Uri.parse(CONTENT + AUTHORITY + "/" + IR_PROFILES_PATH);
        public static final Uri ACTIVITIES_URI = Uri.parse(CONTENT + AUTHORITY + "/" + ACTIVITIES_PATH);
        public static final Uri DEVICES_URI = Uri.parse(CONTENT + AUTHORITY + "/" + DEVICES_PATH);
        public static final Uri REMOVED_ACTIVITIES_URI = Uri.parse(CONTENT + AUTHORITY + "/" + REMOVED_ACTIVITIES_PATH);
        public static final Uri REMOVED_DEVICES_URI = Uri.parse(CONTENT + AUTHORITY + "/" + REMOVED_DEVICES_PATH);
        public static final Uri DATA_STORE_URI = Uri.parse(CONTENT + AUTHORITY + "/" + DATA_STORE_PATH);
        public static final Uri DEVICE_CONFIG_REQUESTS_URI = Uri.parse(CONTENT + AUTHORITY + "/" + DEVICE_CONFIG_REQUESTS_PATH);
        public static final Uri DEFAULT_CONFIGURATIONS_URI = Uri.parse(CONTENT + AUTHORITY + "/" + DEFAULT_CONFIGURATIONS_URI_PATH);
    }
}
