/*
 * Creates the nine-table SQLite schema of a new device control database and passes the injected
 * migration object to the base helper through getMigrationPatches. Devices, activities, removed
 * entries, data store items and default configurations each keep their payload as text in a data
 * column beside a unique id, while IR codes point to their profile through set_of_codes_id.
 */
package com.amazon.tv.devicecontrol.repository.contentprovider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.amazon.tv.devicecontrol.repository.migration.DbMigration;
import com.amazon.tv.devicecontrol.repository.migration.DbMigrationHelper;
import com.amazon.tv.devicecontrol.repository.migration.DbOpenHelper;
import com.amazon.tv.devicecontrol.util.Logger;

/**
 * DeviceControlDatabaseHelper is a {@link DbOpenHelper} that knows how to create the tables used in the Content
 * Provider
 */
public class DeviceControlDatabaseHelper extends DbOpenHelper {
    private static final String TAG = "DeviceControlDatabaseHelper";
    private static final String DB_NAME = "device_control_db";
    /**
     * Matches the highest patch version in this package: DbMigrationPatch7To8 reports 8.
     */
    private static final int DB_VERSION = 8;

    private final DbMigration dbMigration;

    public DeviceControlDatabaseHelper(Context context, DbMigrationHelper dbMigrationHelper, DbMigration dbMigration) {
        super(context, DB_NAME, null, DB_VERSION, dbMigrationHelper);
        this.dbMigration = dbMigration;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // This table is created before device_ir_profiles, which SQLite allows because a foreign
        // key target is only looked up when rows change. Deleting a profile row also removes its
        // codes through ON DELETE CASCADE.
        createTable(db, "CREATE TABLE ir_codes(_id INTEGER PRIMARY KEY AUTOINCREMENT,set_of_codes_id INTEGER NOT NULL,device_function TEXT NOT NULL,ir_code1 TEXT NOT NULL,ir_code2 TEXT,direct_input INTEGER,descriptive_name TEXT,friendly_name TEXT, FOREIGN KEY(set_of_codes_id) REFERENCES device_ir_profiles(set_of_codes_id) ON DELETE CASCADE);");
        createTable(db, "CREATE TABLE device_ir_profiles(_id INTEGER PRIMARY KEY AUTOINCREMENT,set_of_codes_id INTEGER UNIQUE NOT NULL,set_of_codes_name TEXT DEFAULT NULL,code_blast_count INTEGER,duty_cycle INTEGER,date_updated INTEGER,submit_ir_separation INTEGER,power_on_delay INTEGER,power_off_delay INTEGER,volume_increment INTEGER,volume_test_increment INTEGER,is_cec_enabled INTEGER DEFAULT 0);");
        createTable(db, "CREATE TABLE devices(_id INTEGER PRIMARY KEY AUTOINCREMENT,id TEXT NOT NULL UNIQUE,data TEXT NOT NULL,is_dirty INTEGER DEFAULT 0,date_updated INTEGER NOT NULL);");
        createTable(db, "CREATE TABLE activities(_id INTEGER PRIMARY KEY AUTOINCREMENT,id TEXT NOT NULL UNIQUE,data TEXT NOT NULL,is_dirty INTEGER DEFAULT 0,last_used INTEGER DEFAULT 0,date_updated INTEGER NOT NULL);");
        createTable(db, "CREATE TABLE data_store(_id INTEGER PRIMARY KEY AUTOINCREMENT,id TEXT NOT NULL UNIQUE,type TEXT NOT NULL,data TEXT NOT NULL,date_updated INTEGER NOT NULL);");
        createTable(db, "CREATE TABLE removed_devices(_id INTEGER PRIMARY KEY AUTOINCREMENT,id TEXT NOT NULL UNIQUE,date_updated INTEGER NOT NULL,data TEXT DEFAULT NULL);");
        createTable(db, "CREATE TABLE removed_activities(_id INTEGER PRIMARY KEY AUTOINCREMENT,id TEXT NOT NULL UNIQUE,date_updated INTEGER NOT NULL,data TEXT DEFAULT NULL);");
        // Unlike the other tables this one has no _id column, so the unique id alone identifies a
        // row.
        createTable(db, "CREATE TABLE device_config_requests(id TEXT NOT NULL UNIQUE,data TEXT NOT NULL);");
        // Here id is an INTEGER, unlike the TEXT ids of the devices and activities tables.
        createTable(db, "CREATE TABLE default_configurations(_id INTEGER PRIMARY KEY AUTOINCREMENT,id INTEGER NOT NULL UNIQUE,data TEXT NOT NULL,date_updated INTEGER NOT NULL);");
    }

    @Override
    protected DbMigration getMigrationPatches() {
        return dbMigration;
    }

    /**
     * Logs the whole statement before running it. An error thrown by execSQL propagates out of
     * onCreate, so the tables after it are not created.
     */
    private void createTable(SQLiteDatabase db, String sql) {
        Logger.d(TAG, "Create table: " + sql);
        db.execSQL(sql);
    }
}
