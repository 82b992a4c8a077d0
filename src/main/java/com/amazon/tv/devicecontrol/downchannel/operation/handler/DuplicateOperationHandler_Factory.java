/*
 * Supplies DuplicateOperationHandler instances from a shared-preferences provider and a metrics
 * reporter provider. The providers are held as given and read only inside get.
 */
package com.amazon.tv.devicecontrol.downchannel.operation.handler;

import android.content.SharedPreferences;

import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DuplicateOperationHandler_Factory implements Factory<DuplicateOperationHandler> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  public DuplicateOperationHandler_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public DuplicateOperationHandler get() {
    // Each call builds a new handler, and since the handler reads the stored ids on every check
    // rather than keeping a copy, the moment of construction does not fix which ids it sees.
    return new DuplicateOperationHandler(sharedPreferencesProvider.get(), metricsReporterProvider.get());
  }

  public static Factory<DuplicateOperationHandler> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    return new DuplicateOperationHandler_Factory(sharedPreferencesProvider, metricsReporterProvider);
  }
}
