/*
 * Supplies a DbMigrationHelper by resolving the long-running task executor and calling the static
 * DatabaseModule.provideDbMigrationHelper.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.repository.migration.DbMigrationHelper;
import com.amazon.tv.devicecontrol.repository.migration.DbMigrationLongRunningTaskExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no module field because the DatabaseModule method it calls is static.
 */
public final class DatabaseModule_ProvideDbMigrationHelperFactory implements Factory<DbMigrationHelper> {
  private final Provider<DbMigrationLongRunningTaskExecutor> executorProvider;

  public DatabaseModule_ProvideDbMigrationHelperFactory(
      Provider<DbMigrationLongRunningTaskExecutor> executorProvider) {
    this.executorProvider = executorProvider;
  }

  @Override
  public DbMigrationHelper get() {
    DbMigrationHelper dbMigrationHelper = DatabaseModule.provideDbMigrationHelper(executorProvider.get());
    // The static method always constructs a helper, so this check never throws for it.
    return Preconditions.checkNotNull(dbMigrationHelper, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation path taking the executor provider only.
   */
  public static Factory<DbMigrationHelper> create(
      Provider<DbMigrationLongRunningTaskExecutor> executorProvider) {
    return new DatabaseModule_ProvideDbMigrationHelperFactory(executorProvider);
  }
}
