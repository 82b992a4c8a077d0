/*
 * Dagger factory that builds a new DbMigrationPatch7To8 on each get call, using the metrics
 * reporter that the injected provider supplies at that moment.
 */
package com.amazon.tv.devicecontrol.repository.contentprovider.migration;

import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbMigrationPatch7To8_Factory implements Factory<DbMigrationPatch7To8> {
  private final Provider<IMetricsReporter> metricsReporterProvider;

  public DbMigrationPatch7To8_Factory(Provider<IMetricsReporter> metricsReporterProvider) {
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public DbMigrationPatch7To8 get() {
    // The provider is asked again on every call, so each patch gets the reporter the provider
    // returns then.
    return new DbMigrationPatch7To8(metricsReporterProvider.get());
  }

  /**
   * Static entry point that wraps the provider, which is the same as calling the constructor.
   */
  public static Factory<DbMigrationPatch7To8> create(
      Provider<IMetricsReporter> metricsReporterProvider) {
    return new DbMigrationPatch7To8_Factory(metricsReporterProvider);
  }
}
