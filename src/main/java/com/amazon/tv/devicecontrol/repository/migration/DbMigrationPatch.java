package com.amazon.tv.devicecontrol.repository.migration;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Defines interface that every database patch should implement.
 */
public abstract class DbMigrationPatch {

    /**
     * Gets the version of the patch.
     *
     * @return The version of the patch
     */
    public abstract int version();

    /**
     * Called when database is being upgraded to this version.
     *
     * @param db The database on which the change should occur.
     * @param context The application context.
     * @param patchObject custom object passed to the patch.
     */
    public abstract void onUpgrade(SQLiteDatabase db, Context context, Object patchObject);

    /**
     * Called when database is being downgraded from this version.
     *
     * @param db The database on which the change should occur.
     * @param context The application context.
     * @param patchObject custom object passed to the patch.
     */
    public void onDowngrade(SQLiteDatabase db, Context context, Object patchObject) {
    }

    /**
     * Gets the long running task define for this version patch.
     *
     * @param db {@link SQLiteDatabase} object containing reference to the database.
     * @param context The application context.
     * @param patchObject custom object passed to the patch.
     * @return {@link MigrationLongRunningTask} class on success, null otherwise.
     */
    public Class<? extends MigrationLongRunningTask> getLongRunningScheduledTask(SQLiteDatabase db, Context context,
            Object patchObject) {
        // By default there is no background task. A returned class must be loadable by its
        // canonical name and have a public no-arg constructor. It is stored and started on the
        // next writable open.
        return null;
    }
}
