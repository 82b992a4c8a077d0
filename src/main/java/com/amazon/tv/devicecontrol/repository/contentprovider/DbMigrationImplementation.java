/*
 * Defines the SQLite schema migration steps for the content provider's database. The class hands
 * DbMigration the list of patches given to its constructor, unchanged. Each nested patch reports
 * the version it brings the schema to and applies its SQL in onUpgrade. The versions run 2 to 6: a
 * column added to device_ir_profiles, two new tables, a long-running task at 5, and data columns
 * for the removed tables at 6.
 */
package com.amazon.tv.devicecontrol.repository.contentprovider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.amazon.tv.devicecontrol.repository.migration.DbMigration;
import com.amazon.tv.devicecontrol.repository.migration.DbMigrationPatch;
import com.amazon.tv.devicecontrol.repository.migration.MigrationLongRunningTask;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.List;

public class DbMigrationImplementation extends DbMigration {

    private static final int DB_VERSION_2 = 2;
    private static final int DB_VERSION_3 = 3;
    private static final int DB_VERSION_4 = 4;
    private static final int DB_VERSION_5 = 5;

    private static final String TAG = "DbMigrationImplementation";

    /**
     * Order and content of the list are the caller's; nothing here sorts or checks versions.
     */
    public DbMigrationImplementation(List<DbMigrationPatch> patches) {
        this.patches = patches;
    }

    private final List<DbMigrationPatch> patches;

    @Override
    public List<DbMigrationPatch> getPatches() {
        return patches;
    }

    public static class DbMigrationPatch1To2 extends DbMigrationPatch {
        @Override
        public int version() {
            return DB_VERSION_2;
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, Context context, Object someConfigObject) {
            Logger.i(TAG, "Upgrading db to version " + version());
            // Existing rows get NULL for the new column; SQLite rejects adding a column that
            // already exists, so this cannot be repeated on an upgraded table.
            db.execSQL("ALTER TABLE device_ir_profiles ADD COLUMN set_of_codes_name TEXT DEFAULT NULL;");
        }
    }

    /**
     * It creates the device configuration requests table
     */
    public static class DbMigrationPatch2To3 extends DbMigrationPatch {

        /**
         * IF NOT EXISTS lets this run where the table already exists. The UNIQUE id means the
         * provider's CONFLICT_REPLACE insert of an existing id removes the old row and inserts the
         * new one.
         */
        private static final String DEVICE_CONFIGURATION_REQUESTS = "CREATE TABLE IF NOT EXISTS device_config_requests("
                + "id TEXT NOT NULL UNIQUE,"
                + "data TEXT NOT NULL"
                + ");";

        @Override
        public int version() {
            return DB_VERSION_3;
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, Context context, Object someConfigObject) {
            Logger.i(TAG, "Upgrading db to version " + version());
            db.execSQL(DEVICE_CONFIGURATION_REQUESTS);
        }

    }

    /**
     * It creates the default configurations table
     */
    public static class DbMigrationPatch3To4 extends DbMigrationPatch {

        /**
         * Rows carry both an autoincrement _id and a separate UNIQUE id. If _id is not supplied,
         * writing id 7 twice through the provider's CONFLICT_REPLACE insert leaves one row for id
         * 7 with a new _id.
         */
        private static final String DEFAULT_CONFIGURATIONS = "CREATE TABLE IF NOT EXISTS default_configurations("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "id INTEGER NOT NULL UNIQUE,"
                + "data TEXT NOT NULL,"
                + "date_updated INTEGER NOT NULL"
                + ");";

        @Override
        public int version() {
            return DB_VERSION_4;
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, Context context, Object someConfigObject) {
            Logger.i(TAG, "Upgrading db to version " + version());
            db.execSQL(DEFAULT_CONFIGURATIONS);
        }
    }

    /**
     * Upgrade to do long running migration
     */
    public static class DbMigrationPatch4To5 extends DbMigrationPatch {

        @Override
        public int version() {
            return DB_VERSION_5;
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, Context context, Object someConfigObject) {
            Logger.i(TAG, "Upgrading db to version " + version());
        }

        @Override
        public Class<? extends MigrationLongRunningTask> getLongRunningScheduledTask(SQLiteDatabase db, Context context, Object params) {
            // Returns a class, not an instance, for the caller to run.
            return Migration4To5LongRunningTask.class;
        }
    }

    public static class DbMigrationPatch5To6 extends DbMigrationPatch {

        @Override
        public int version() {
            // Evaluates to 6.
            return DB_VERSION_5 + 1;
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, Context context, Object someConfigObject) {
            Logger.i(TAG, "Upgrading db to version " + version());
            // Each table gains a nullable data column, with NULL for existing rows; each ALTER
            // TABLE statement changes one table, hence two calls.
            String removedActivities = "ALTER TABLE removed_activities ADD COLUMN data TEXT DEFAULT NULL;";
            db.execSQL(removedActivities);

            String removedDevices = "ALTER TABLE removed_devices ADD COLUMN data TEXT DEFAULT NULL;";
            db.execSQL(removedDevices);
        }
    }
}
