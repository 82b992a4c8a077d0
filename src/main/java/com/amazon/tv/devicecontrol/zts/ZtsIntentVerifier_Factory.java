/*
 * Dagger factory that builds a ZtsIntentVerifier from a RobustCecScanner and a metrics reporter.
 * get draws a fresh value from each provider on every call and hands both to the static
 * newZtsIntentVerifier, so any scoping comes from the providers, not from this class.
 */
package com.amazon.tv.devicecontrol.zts;

import com.amazon.tv.devicecontrol.hdmicec.RobustCecScanner;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZtsIntentVerifier_Factory implements Factory<ZtsIntentVerifier> {
  private final Provider<RobustCecScanner> cecScannerProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  public ZtsIntentVerifier_Factory(Provider<RobustCecScanner> cecScannerProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    this.cecScannerProvider = cecScannerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public ZtsIntentVerifier get() {
    // The providers are queried in constructor-argument order: scanner first, then reporter.
    return newZtsIntentVerifier(cecScannerProvider.get(), metricsReporterProvider.get());
  }

  public static Factory<ZtsIntentVerifier> create(
      Provider<RobustCecScanner> cecScannerProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    return new ZtsIntentVerifier_Factory(cecScannerProvider, metricsReporterProvider);
  }

  public static ZtsIntentVerifier newZtsIntentVerifier(RobustCecScanner cecScanner,
      IMetricsReporter metricsReporter) {
    return new ZtsIntentVerifier(cecScanner, metricsReporter);
  }
}
