package com.amazon.tv.devicecontrol.repository.contentprovider.migration;

import com.amazon.tv.oz.metrics.IMetricsReporter;

/**
 * Runs the duplicate device id fix of {@link DbMigrationPatch6To7} again as database version 8.
 */
public class DbMigrationPatch7To8 extends DbMigrationPatch6To7 {
    private static final int DB_VERSION_8 = 8;

    public DbMigrationPatch7To8(IMetricsReporter metricsReporter) {
        super(metricsReporter);
    }

    /**
     * The only override: a version-7 database reaches 8 by running the inherited duplicate fix
     * again.
     */
    @Override
    public int version() {
        return DB_VERSION_8;
    }
}
