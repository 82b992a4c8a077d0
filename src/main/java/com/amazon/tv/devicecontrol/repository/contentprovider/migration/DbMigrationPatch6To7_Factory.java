/*
 * Dagger factory that builds a new DbMigrationPatch6To7 on each get call, using the metrics
 * reporter that the injected provider supplies at that moment.
 */
package com.amazon.tv.devicecontrol.repository.contentprovider.migration;

import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbMigrationPatch6To7_Factory implements Factory<DbMigrationPatch6To7> {
  private final Provider<IMetricsReporter> metricsReporterProvider;

  public DbMigrationPatch6To7_Factory(Provider<IMetricsReporter> metricsReporterProvider) {
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public DbMigrationPatch6To7 get() {
    // The provider is asked again on every call, so each patch gets the reporter the provider
    // returns then.
    return new DbMigrationPatch6To7(metricsReporterProvider.get());
  }

  /**
   * Static entry point that wraps the provider, which is the same as calling the constructor.
   */
  public static Factory<DbMigrationPatch6To7> create(
      Provider<IMetricsReporter> metricsReporterProvider) {
    return new DbMigrationPatch6To7_Factory(metricsReporterProvider);
  }
}
