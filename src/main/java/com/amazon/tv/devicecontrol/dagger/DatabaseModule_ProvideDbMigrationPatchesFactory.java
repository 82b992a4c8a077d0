/*
 * Builds the list of database migration patches. It takes a DbMigrationPatch6To7 and a
 * DbMigrationPatch7To8 from their providers and passes both to
 * DatabaseModule.provideDbMigrationPatches. The resulting List<DbMigrationPatch> is the type that
 * DatabaseModule_ProvideIrDbHelperFactory takes for its patches provider.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.repository.contentprovider.migration.DbMigrationPatch6To7;
import com.amazon.tv.devicecontrol.repository.contentprovider.migration.DbMigrationPatch7To8;
import com.amazon.tv.devicecontrol.repository.migration.DbMigrationPatch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDbMigrationPatchesFactory implements Factory<List<DbMigrationPatch>> {
    private final Provider<DbMigrationPatch6To7> dbMigrationPatch6To7Provider;
    private final Provider<DbMigrationPatch7To8> dbMigrationPatch7To8Provider;

    public DatabaseModule_ProvideDbMigrationPatchesFactory(Provider<DbMigrationPatch6To7> dbMigrationPatch6To7Provider, Provider<DbMigrationPatch7To8> dbMigrationPatch7To8Provider) {
        this.dbMigrationPatch6To7Provider = dbMigrationPatch6To7Provider;
        this.dbMigrationPatch7To8Provider = dbMigrationPatch7To8Provider;
    }

    public List<DbMigrationPatch> get() {
        // Each call fetches from both providers again, so whether the patches are shared depends
        // on how those providers are bound. A null list from the module throws
        // NullPointerException.
        return (List) Preconditions.checkNotNull(DatabaseModule.provideDbMigrationPatches((DbMigrationPatch6To7) this.dbMigrationPatch6To7Provider.get(), (DbMigrationPatch7To8) this.dbMigrationPatch7To8Provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * create only wraps the given providers; nothing is fetched until get is called.
     */
    public static Factory<List<DbMigrationPatch>> create(Provider<DbMigrationPatch6To7> dbMigrationPatch6To7Provider, Provider<DbMigrationPatch7To8> dbMigrationPatch7To8Provider) {
        return new DatabaseModule_ProvideDbMigrationPatchesFactory(dbMigrationPatch6To7Provider, dbMigrationPatch7To8Provider);
    }
}
