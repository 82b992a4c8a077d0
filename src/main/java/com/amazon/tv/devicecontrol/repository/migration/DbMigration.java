package com.amazon.tv.devicecontrol.repository.migration;

import java.util.List;

/**
 * Defines list of {@link DbMigrationPatch} declared in a migration path.
 */
public abstract class DbMigration {
    /**
     * Patches may be listed in any order and may span every version; the helper picks the ones in
     * range and sorts them by version.
     */
    public abstract List<DbMigrationPatch> getPatches();
}
