/*
 * Supplies the DbMigrationLongRunningTaskExecutor by calling
 * DatabaseModule.provideDbMigrationLongRunningTaskExecutor on each get, and rejects a null result.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.repository.migration.DbMigrationLongRunningTaskExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideDbMigrationLongRunningTaskExecutorFactory implements Factory<DbMigrationLongRunningTaskExecutor> {
    /**
     * The factory holds no state, so one shared instance is enough and create hands it out.
     */
    private static final DatabaseModule_ProvideDbMigrationLongRunningTaskExecutorFactory INSTANCE = new DatabaseModule_ProvideDbMigrationLongRunningTaskExecutorFactory();

    public DbMigrationLongRunningTaskExecutor get() {
        // If the module method returns null, checkNotNull throws a NullPointerException with this
        // message, so callers never receive null.
        return (DbMigrationLongRunningTaskExecutor) Preconditions.checkNotNull(DatabaseModule.provideDbMigrationLongRunningTaskExecutor(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DbMigrationLongRunningTaskExecutor> create() {
        return INSTANCE;
    }
}
