/*
 * Supplies the DeviceControlDatabaseHelper. It takes a Context, a DbMigrationHelper and the list
 * of migration patches from three providers and hands them to DatabaseModule.provideIrDbHelper.
 * The patches list has the same type that DatabaseModule_ProvideDbMigrationPatchesFactory
 * produces, so that factory can serve as the third provider.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.repository.contentprovider.DeviceControlDatabaseHelper;
import com.amazon.tv.devicecontrol.repository.migration.DbMigrationHelper;
import com.amazon.tv.devicecontrol.repository.migration.DbMigrationPatch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class DatabaseModule_ProvideIrDbHelperFactory implements Factory<DeviceControlDatabaseHelper> {
    private final Provider<Context> contextProvider;
    private final Provider<DbMigrationHelper> migrationHelperProvider;
    private final Provider<List<DbMigrationPatch>> patchesProvider;

    public DatabaseModule_ProvideIrDbHelperFactory(Provider<Context> contextProvider, Provider<DbMigrationHelper> migrationHelperProvider, Provider<List<DbMigrationPatch>> patchesProvider) {
        this.contextProvider = contextProvider;
        this.migrationHelperProvider = migrationHelperProvider;
        this.patchesProvider = patchesProvider;
    }

    public DeviceControlDatabaseHelper get() {
        // Every get reads the providers in the order context, migration helper, patches. The raw
        // List cast drops the element type, which the patchesProvider type already fixes as
        // DbMigrationPatch. A null helper throws NullPointerException.
        return (DeviceControlDatabaseHelper) Preconditions.checkNotNull(DatabaseModule.provideIrDbHelper((Context) this.contextProvider.get(), (DbMigrationHelper) this.migrationHelperProvider.get(), (List) this.patchesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DeviceControlDatabaseHelper> create(Provider<Context> contextProvider, Provider<DbMigrationHelper> migrationHelperProvider, Provider<List<DbMigrationPatch>> patchesProvider) {
        return new DatabaseModule_ProvideIrDbHelperFactory(contextProvider, migrationHelperProvider, patchesProvider);
    }
}
