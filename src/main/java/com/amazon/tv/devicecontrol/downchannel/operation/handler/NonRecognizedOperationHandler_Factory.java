/*
 * Supplies NonRecognizedOperationHandler instances from a metrics reporter provider, which is
 * stored as given and read only when get runs.
 */
package com.amazon.tv.devicecontrol.downchannel.operation.handler;

import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NonRecognizedOperationHandler_Factory implements Factory<NonRecognizedOperationHandler> {
  private final Provider<IMetricsReporter> metricsReporterProvider;

  public NonRecognizedOperationHandler_Factory(
      Provider<IMetricsReporter> metricsReporterProvider) {
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public NonRecognizedOperationHandler get() {
    // Each call builds a new handler around whatever reporter the provider returns at that moment.
    return new NonRecognizedOperationHandler(metricsReporterProvider.get());
  }

  public static Factory<NonRecognizedOperationHandler> create(
      Provider<IMetricsReporter> metricsReporterProvider) {
    return new NonRecognizedOperationHandler_Factory(metricsReporterProvider);
  }
}
