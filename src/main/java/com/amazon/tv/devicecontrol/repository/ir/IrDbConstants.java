/*
 * Holds the SQL names and statements for the IR database: table names, column keys, CREATE
 * statements for the profile and code tables, and an ALTER statement that adds the code set name
 * column to a profile table.
 */
package com.amazon.tv.devicecontrol.repository.ir;

@SuppressWarnings("unused")
public class IrDbConstants {

    public static class Tables {
        public static final String CODES = "ir_codes";
        public static final String IR_PROFILES = "device_ir_profiles";
    }

    /**
     * Column names used in the SQL below, as ContentValues keys by IrMapper, and in the
     * repository's selection strings.
     */
    public static class Keys {
        public static final String ID = "_id";
        public static final String CODE_BLAST_COUNT = "code_blast_count";
        public static final String IR_CODE1 = "ir_code1";
        public static final String IR_CODE2 = "ir_code2";
        public static final String DESCRIPTIVE_NAME = "descriptive_name";
        public static final String FRIENDLY_NAME = "friendly_name";
        public static final String DEVICE_FUNCTION = "device_function";
        public static final String DIRECT_INPUT = "direct_input";
        public static final String SET_OF_CODES_ID = "set_of_codes_id";
        public static final String DUTY_CYCLE = "duty_cycle";
        public static final String SUBMIT_IR_SEPARATION = "submit_ir_separation";
        public static final String POWER_ON_DELAY = "power_on_delay";
        public static final String POWER_OFF_DELAY = "power_off_delay";
        public static final String DATE_UPDATED = "date_updated";
        public static final String VOLUME_INCREMENT = "volume_increment";
        public static final String VOLUME_TEST_INCREMENT = "volume_test_increment";
        public static final String IS_CEC_ENABLED = "is_cec_enabled";
        public static final String SET_OF_CODES_NAME = "set_of_codes_name";
    }

    public static class Create {

        /**
         * Each profile row is keyed by a unique, non-null set_of_codes_id, which the code table
         * references. Flags such as is_cec_enabled are stored as INTEGER 0 or 1, and
         * is_cec_enabled defaults to 0.
         */
        public static final String IR_PROFILES = "CREATE TABLE device_ir_profiles("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "set_of_codes_id INTEGER UNIQUE NOT NULL,"
                + "set_of_codes_name TEXT DEFAULT NULL,"
                + "code_blast_count INTEGER,"
                + "duty_cycle INTEGER,"
                + "date_updated INTEGER,"
                + "submit_ir_separation INTEGER,"
                + "power_on_delay INTEGER,"
                + "power_off_delay INTEGER,"
                + "volume_increment INTEGER,"
                + "volume_test_increment INTEGER,"
                + "is_cec_enabled INTEGER DEFAULT 0"
                + ");";

        /**
         * Codes belong to a profile through set_of_codes_id. ON DELETE CASCADE deletes a profile's
         * codes together with its profile row when SQLite foreign key enforcement is on, which the
         * repository's profile deletes depend on for removing codes.
         */
        public static final String CODES = "CREATE TABLE ir_codes("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "set_of_codes_id INTEGER NOT NULL,"
                + "device_function TEXT NOT NULL,"
                + "ir_code1 TEXT NOT NULL,"
                + "ir_code2 TEXT,"
                + "direct_input INTEGER,"
                + "descriptive_name TEXT,"
                + "friendly_name TEXT, "
                + "FOREIGN KEY(set_of_codes_id) REFERENCES device_ir_profiles(set_of_codes_id) ON DELETE CASCADE);";
    }

    public static class Alter {
        /**
         * Adds set_of_codes_name to a profile table that lacks it. SQLite rejects this statement
         * on a table that already has the column, such as one made by the CREATE statement above.
         */
        public static final String ADD_CODESET_NAME =
                "ALTER TABLE device_ir_profiles ADD COLUMN set_of_codes_name TEXT DEFAULT NULL;";
    }
}
