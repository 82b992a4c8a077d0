package com.amazon.tv.devicecontrol.repository.migration;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.amazon.tv.devicecontrol.util.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Main class to handle upgrade and downgrade of all declared database patches.
 */
public class DbMigrationHelper {
    private static final String TAG = "DbMigrationHelper";

    private final DbMigrationLongRunningTaskExecutor taskExecutor;

    public DbMigrationHelper(final DbMigrationLongRunningTaskExecutor taskExecutor) {
        this.taskExecutor = taskExecutor;
    }

    /**
     * Run all long running task that are still not finished on specific database.
     *
     * @param db database instance
     * @param context applications context
     */
    public void executeLongRunningTasks(final SQLiteDatabase db, final Context context) {
        final String dbName = DbMigrationLongRunningTaskExecutor.getDbName(db);
        Logger.v(TAG, "LONG_R executeLongRunningTasks:" + dbName);
        taskExecutor.executeLongRunningTasksForDatabase(context, dbName);
    }

    /**
     * Run upgrade on all declared {@link DbMigrationPatch} for provided migration.
     *
     * @param db Database on which the fixes will occur.
     * @param context Application context.
     * @param migration Instance of migration that will be fixed
     * @param oldVersion Database version before fixes applied.
     * @param newVersion Database version after fixes applied.
     * @param fixObject Custom object that will be passed as parameter during fixes.
     */
    public void doUpgrade(final SQLiteDatabase db, final Context context, final DbMigration migration,
            final int oldVersion, final int newVersion, final Object fixObject) {
        // gets all fixes that will be apply on the database.
        final ArrayList<DbMigrationPatch> orderedPatches = new ArrayList<>();
        for (final DbMigrationPatch fix : migration.getPatches()) {
            // The range is (oldVersion, newVersion]. Upgrading from 3 to 5 runs patches 4 and 5,
            // because version 3 is already applied.
            if (fix.version() > oldVersion && fix.version() <= newVersion) {
                orderedPatches.add(fix);
            }
        }

        // sort the fixes in ascending order by it's version.
        Collections.sort(orderedPatches, new Comparator<DbMigrationPatch>() {
            @Override
            public int compare(final DbMigrationPatch o1, final DbMigrationPatch o2) {
                // Ascending by version. The subtraction relies on versions being small enough that
                // their difference fits in an int. The sort is stable, so equal versions keep
                // their list order.
                return o1.version() - o2.version();
            }
        });

        // Stored tasks are read once, before any patch runs. If a patch throws, the loop stops and
        // none of the newly scheduled tasks are saved.
        final DbMigrationLongRunningTaskExecutor.AllTasks oldTasks = taskExecutor.getTasks(context);

        // runs all migration fixes.
        for (final DbMigrationPatch fix : orderedPatches) {
            fix.onUpgrade(db, context, fixObject);
            // This is asked after onUpgrade, so the patch can decide using the upgraded schema. A
            // null result means the patch has no background work.
            final Class<? extends MigrationLongRunningTask> task = fix.getLongRunningScheduledTask(db, context, fixObject);
            Logger.i(TAG, "LONG_R task:" + task);
            if (null != task) {
                Logger.i(TAG, "LONG_R ADD task:" + task.getCanonicalName());
                oldTasks.tasks.add(createTask(db, task));
            }

        }
        // One write for all patches. saveTasks ignores an empty list and replaces stored entries
        // that have the same class name.
        taskExecutor.saveTasks(context, oldTasks);
    }

    /**
     * The task id is the class's canonical name. The database name is the last segment of db's
     * path.
     */
    private DbMigrationLongRunningTaskExecutor.TaskToRun createTask(SQLiteDatabase db,
            Class<? extends MigrationLongRunningTask> task) {
        Logger.v(TAG, "LONG_R CREATE task:" + task.getCanonicalName());
        return new DbMigrationLongRunningTaskExecutor.TaskToRun(taskExecutor.createIdForTask(task),
                DbMigrationLongRunningTaskExecutor.getDbName(db));
    }

    /**
     * Run downgrade on all declared {@link DbMigrationPatch} for provided migration.
     * In downgrade case, patches will be executed with the order of descending versions.
     *
     * @param db Database on which the fixes will occur.
     * @param context Application context.
     * @param migration Instance of migration that will be fixed
     * @param oldVersion Database version before fixes applied.
     * @param newVersion Database version after fixes applied.
     * @param fixObject Custom object that will be passed as parameter during fixes.
     */
    public void doDowngrade(final SQLiteDatabase db, final Context context, final DbMigration migration,
            final int oldVersion, final int newVersion, final Object fixObject) {
        // gets all fixes that will be apply on the database.
        final ArrayList<DbMigrationPatch> orderedPatches = new ArrayList<>();
        for (final DbMigrationPatch fix : migration.getPatches()) {
            // The range is (newVersion, oldVersion]. Downgrading from 5 to 3 runs onDowngrade of
            // patches 5 and then 4; patch 3 is not called.
            if (fix.version() > newVersion && fix.version() <= oldVersion) {
                orderedPatches.add(fix);
            }
        }

        // sort the fixes in descending order by it's version.
        Collections.sort(orderedPatches, new Comparator<DbMigrationPatch>() {
            @Override
            public int compare(final DbMigrationPatch o1, final DbMigrationPatch o2) {
                return o2.version() - o1.version();
            }
        });

        // run all fixes.
        for (final DbMigrationPatch fix : orderedPatches) {
            // Downgrade only runs patches; it schedules no long-running tasks and leaves stored
            // tasks untouched.
            fix.onDowngrade(db, context, fixObject);
        }
    }
}
