package com.amazon.tv.devicecontrol.repository.migration;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * The class MigrationSharedPrefs defines and instantiates a database migration SharedPreferences
 * object that is used to save and retrieve all migration-related values.
 * It has a private constructor and only static methods for facilitating easy SharedPreferences
 * handling.
 */
public class MigrationSharedPrefs {
    protected static final String AUTHORITY = "com.amazon.tv.devicecontrol.sharedprefs";
    private static final String SHARED_PREFS_MIGRATION_PATH = "db_migration";
    /**
     * This is the preferences file name; changing it loses every stored task.
     */
    private static final String SHARED_PREFS_DESTINATION = AUTHORITY + "." + SHARED_PREFS_MIGRATION_PATH;

    private static final String LONG_RUNNING_TASKS = "long_running_tasks";

    /* Do not instantiate this class. */
    private MigrationSharedPrefs() {
    }

    /**
     * Writes a String containing all the tasks to be run to the migration shared preferences file.
     *
     * @param context the context of the shared preferences
     * @param tasks a String that contains all tasks that should run when the database is opened
     */
    public static void saveLongRunningTasks(final Context context, final String tasks) {
        putString(context, tasks, LONG_RUNNING_TASKS);
    }

    /**
     * Returns a String containing all the long-running tasks which were scheduled.
     * Tasks are obtained from the migration shared preferences file.
     *
     * @param context the context of the shared preferences
     * @return a String containing all the scheduled tasks
     */
    public static String getLongRunningTasks(final Context context) {
        // Returns null when nothing has been saved, and getTasks reads that as no tasks.
        return getString(context, LONG_RUNNING_TASKS, null);
    }

    private static String getString(final Context context, final String key, final String defaultValue) {
        return context.getSharedPreferences(SHARED_PREFS_DESTINATION, Context.MODE_PRIVATE)
                .getString(key, defaultValue);
    }

    @SuppressLint("CommitPrefEdits")
    private static void putString(final Context context, final String value, final String key) {
        // apply() updates the in-memory value at once, so a read right after sees it. The write to
        // disk is asynchronous and can be lost if the process dies first.
        context.getSharedPreferences(SHARED_PREFS_DESTINATION, Context.MODE_PRIVATE).edit()
                .putString(key, value).apply();
    }
}
