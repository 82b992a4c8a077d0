/*
 * Holds the SQL schema of the user-data store as string constants: column names, table names,
 * CREATE TABLE statements and ALTER TABLE statements. The CREATE strings are assembled from the
 * Keys and Tables constants. Renaming a key therefore changes both the schema and every
 * ContentValues column written through UserDataMapper. The ALTER statements add the nullable DATA
 * column to the two removed-item tables.
 */
package com.amazon.tv.devicecontrol.repository.userdata;

public class UserDataDbConstants {

    /**
     * Column names shared by the CREATE statements and UserDataMapper. ID is the autoincrement row
     * key, while TABLE_ID holds the record's own identifier.
     */
    public static class Keys {

        public static final String DATE_UPDATED = "date_updated";
        public static final String ID = "_id";
        public static final String TABLE_ID = "id";
        public static final String DATA = "data";
        public static final String LAST_USED = "last_used";
        /**
         * Stored as INTEGER with default 0. UserDataMapper writes 1 for every saved activity or
         * device.
         */
        public static final String IS_DIRTY = "is_dirty";
    }

    public static class Tables {
        public static final String ACTIVITIES = "activities";
        public static final String DEVICES = "devices";
        public static final String DEFAULT_CONFIGURATIONS = "default_configurations";
        public static final String DEVICE_CONFIGURATION_REQUESTS = "device_config_requests";
        public static final String REMOVED_ACTIVITIES = "removed_activities";
        public static final String REMOVED_DEVICES = "removed_devices";
    }

    public static class Create {

        /**
         * TABLE_ID is NOT NULL and UNIQUE, so a plain insert of an id already present violates the
         * constraint. LAST_USED exists only in this table and starts at 0.
         */
        public static final String ACTIVITIES = "CREATE TABLE " + Tables.ACTIVITIES + "(" +
                Keys.ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                Keys.TABLE_ID + " TEXT NOT NULL UNIQUE," +
                Keys.DATA + " TEXT NOT NULL," +
                Keys.IS_DIRTY + " INTEGER DEFAULT 0," +
                Keys.LAST_USED + " INTEGER DEFAULT 0," +
                Keys.DATE_UPDATED + " INTEGER NOT NULL" +
                ");";

        public static final String DEVICES = "CREATE TABLE " + Tables.DEVICES + "(" +
                Keys.ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                Keys.TABLE_ID + " TEXT NOT NULL UNIQUE," +
                Keys.DATA + " TEXT NOT NULL," +
                Keys.IS_DIRTY + " INTEGER DEFAULT 0," +
                Keys.DATE_UPDATED + " INTEGER NOT NULL" +
                ");";

        /**
         * TABLE_ID is INTEGER here, unlike the TEXT ids of the other tables. The mapper fills it
         * with the configuration's cloud id.
         */
        public static final String DEFAULT_CONFIGURATIONS = "CREATE TABLE " + Tables.DEFAULT_CONFIGURATIONS + "(" +
                Keys.ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                Keys.TABLE_ID + " INTEGER NOT NULL UNIQUE," +
                Keys.DATA + " TEXT NOT NULL," +
                Keys.DATE_UPDATED + " INTEGER NOT NULL" +
                ");";

        /**
         * No _id, DATE_UPDATED or IS_DIRTY column; a row is just a unique key plus data. The
         * mapper keys rows by device type id, so each type holds at most one request.
         */
        public static final String DEVICE_CONFIGURATION_REQUESTS = "CREATE TABLE " + Tables.DEVICE_CONFIGURATION_REQUESTS + "(" +
                Keys.TABLE_ID + " TEXT NOT NULL UNIQUE," +
                Keys.DATA + " TEXT NOT NULL" +
                ");";

        /**
         * DATA may be NULL here, unlike in the live tables. For example, rows that received the
         * column through the ALTER below keep NULL.
         */
        public static final String REMOVED_ACTIVITIES = "CREATE TABLE " + Tables.REMOVED_ACTIVITIES + "(" +
                Keys.ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                Keys.TABLE_ID + " TEXT NOT NULL UNIQUE," +
                Keys.DATE_UPDATED + " INTEGER NOT NULL," +
                Keys.DATA + " TEXT DEFAULT NULL" +
                ");";

        public static final String REMOVED_DEVICES = "CREATE TABLE " + Tables.REMOVED_DEVICES + "(" +
                Keys.ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                Keys.TABLE_ID + " TEXT NOT NULL UNIQUE," +
                Keys.DATE_UPDATED + " INTEGER NOT NULL," +
                Keys.DATA + " TEXT DEFAULT NULL" +
                ");";
    }

    /**
     * Each statement adds DATA with a NULL default to a table that lacks it. A table built from
     * the Create strings already has DATA, and adding it again fails with a duplicate column
     * error.
     */
    public static class Alter {
        public static final String ADD_DATA_TO_REMOVED_ACTIVITIES =
                "ALTER TABLE " + Tables.REMOVED_ACTIVITIES +
                " ADD COLUMN " + Keys.DATA + " TEXT DEFAULT NULL;";

        public static final String ADD_DATA_TO_REMOVED_DEVICES =
                "ALTER TABLE " + Tables.REMOVED_DEVICES +
                        " ADD COLUMN " + Keys.DATA + " TEXT DEFAULT NULL;";
    }
}
