package com.amazon.tv.devicecontrol.repository.migration;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.amazon.tv.devicecontrol.util.Logger;

/**
 * Default implementation for database migration patches. It runs the declared patches
 * automatically when the database schema version changes.
 */
public abstract class DbOpenHelper extends SQLiteOpenHelper {
    private static final String TAG = "DbOpenHelper";

    protected Context context;
    private DbMigrationHelper migrationHelper;

    /**
     * Constructor of the class.
     *
     * @param context context of the application.
     * @param name name of the database
     * @param factory custom cursor factory
     * @param version version of the versioning migration database schema
     * @param migrationHelper helper that applies the migration patches
     */
    public DbOpenHelper(final Context context, final String name, final SQLiteDatabase.CursorFactory factory,
            final int version, DbMigrationHelper migrationHelper) {
        super(context, name, factory, version);
        // The context is kept beyond this call and handed to background tasks, so the application
        // context is stored rather than the caller's.
        this.context = context.getApplicationContext();
        this.migrationHelper = migrationHelper;
    }

    @Override
    public void onConfigure(final SQLiteDatabase db) {
        super.onConfigure(db);

        setWriteAheadLoggingEnabled(true);
        db.execSQL("PRAGMA foreign_keys=ON;");
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        // Patches always receive a null patch object from this helper.
        getMigration().doUpgrade(db, context, getMigrationPatches(), oldVersion, newVersion, null);
    }

    @Override
    public void onDowngrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        getMigration().doDowngrade(db, context, getMigrationPatches(), oldVersion, newVersion, null);
    }

    @Override
    public void onOpen(final SQLiteDatabase db) {
        super.onOpen(db);
        if (!db.isReadOnly()) { //onOpen might be called on readOnlyDB which is not usable for doing some operations
            Logger.v(TAG, "LONG_R onOpen:" + DbMigrationLongRunningTaskExecutor.getDbName(db));
            // In the same open this runs after onUpgrade, so tasks scheduled by the patches start
            // right away.
            getMigration().executeLongRunningTasks(db, context);
        } else {
            Logger.w(TAG, "Unable to run long running tasks. Received read-only DB instance.");
        }
    }

    protected DbMigrationHelper getMigration() {
        return migrationHelper;
    }

    /**
     * Gets the migration patches that will handle the data change during update or downgrade.
     *
     * @return An {@link DbMigration} object containing {@link DbMigrationPatch} objects.
     */
    protected abstract DbMigration getMigrationPatches();
}
