/*
 * Builds the database helper and its migration machinery through static methods. The migration
 * patches are listed in version order and wrapped in a DbMigrationImplementation. That
 * implementation is handed to the DeviceControlDatabaseHelper together with a DbMigrationHelper,
 * which runs on a DbMigrationLongRunningTaskExecutor.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.repository.contentprovider.DbMigrationImplementation;
import com.amazon.tv.devicecontrol.repository.contentprovider.DeviceControlDatabaseHelper;
import com.amazon.tv.devicecontrol.repository.contentprovider.migration.DbMigrationPatch6To7;
import com.amazon.tv.devicecontrol.repository.contentprovider.migration.DbMigrationPatch7To8;
import com.amazon.tv.devicecontrol.repository.migration.DbMigrationHelper;
import com.amazon.tv.devicecontrol.repository.migration.DbMigrationLongRunningTaskExecutor;
import com.amazon.tv.devicecontrol.repository.migration.DbMigrationPatch;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract with a private constructor, so it can never be instantiated and its factories call the
 * static methods directly.
 */
public abstract class DatabaseModule {

    private DatabaseModule() {
    }

    /**
     * The patch list is wrapped in a new DbMigrationImplementation per call and is not copied
     * here.
     */
    public static DeviceControlDatabaseHelper provideIrDbHelper(Context context, DbMigrationHelper dbMigrationHelper, List<DbMigrationPatch> dbMigrationPatches) {
        return new DeviceControlDatabaseHelper(
                context,
                dbMigrationHelper,
                new DbMigrationImplementation(dbMigrationPatches)
        );
    }

    /**
     * Returns seven patches ordered by version step, from 1To2 through 7To8; the first five are
     * created inline and the last two are injected.
     */
    public static List<DbMigrationPatch> provideDbMigrationPatches(DbMigrationPatch6To7 dbMigrationPatch6To7, DbMigrationPatch7To8 dbMigrationPatch7To8) {
        List<DbMigrationPatch> dbMigrationPatches = new ArrayList<>();
        dbMigrationPatches.add(new DbMigrationImplementation.DbMigrationPatch1To2());
        dbMigrationPatches.add(new DbMigrationImplementation.DbMigrationPatch2To3());
        dbMigrationPatches.add(new DbMigrationImplementation.DbMigrationPatch3To4());
        dbMigrationPatches.add(new DbMigrationImplementation.DbMigrationPatch4To5());
        dbMigrationPatches.add(new DbMigrationImplementation.DbMigrationPatch5To6());
        // The 6To7 and 7To8 patches come from the graph instead of being created with new here.
        dbMigrationPatches.add(dbMigrationPatch6To7);
        dbMigrationPatches.add(dbMigrationPatch7To8);
        return dbMigrationPatches;
    }

    public static DbMigrationHelper provideDbMigrationHelper(DbMigrationLongRunningTaskExecutor executor) {
        return new DbMigrationHelper(executor);
    }

    /**
     * Creates a new executor on every call; any sharing depends on how the binding is scoped.
     */
    public static DbMigrationLongRunningTaskExecutor provideDbMigrationLongRunningTaskExecutor() {
        return new DbMigrationLongRunningTaskExecutor();
    }

}
