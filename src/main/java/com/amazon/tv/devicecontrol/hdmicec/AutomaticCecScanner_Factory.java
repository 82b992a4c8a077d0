/*
 * Dagger factory for AutomaticCecScanner that keeps one provider per constructor argument. On
 * every get call it asks each provider for a value and passes the values, in order, to a new
 * scanner. The static create method only wraps the four providers into a factory.
 */
package com.amazon.tv.devicecontrol.hdmicec;

import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutomaticCecScanner_Factory implements Factory<AutomaticCecScanner> {
  private final Provider<HdmiCecApi> cecAgentProvider;

  private final Provider<RobustCecScanner> robustCecScannerProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<CecCooldownTimeSupplier> cecCooldownTimeSupplierProvider;

  public AutomaticCecScanner_Factory(Provider<HdmiCecApi> cecAgentProvider,
      Provider<RobustCecScanner> robustCecScannerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<CecCooldownTimeSupplier> cecCooldownTimeSupplierProvider) {
    this.cecAgentProvider = cecAgentProvider;
    this.robustCecScannerProvider = robustCecScannerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.cecCooldownTimeSupplierProvider = cecCooldownTimeSupplierProvider;
  }

  @Override
  public AutomaticCecScanner get() {
    // Nothing is cached, so each get yields a separate scanner with its own cooldown map and
    // main-looper handler. The arguments follow the constructor order: agent, robust scanner,
    // metrics reporter, cooldown supplier.
    return new AutomaticCecScanner(cecAgentProvider.get(), robustCecScannerProvider.get(), metricsReporterProvider.get(), cecCooldownTimeSupplierProvider.get());
  }

  public static Factory<AutomaticCecScanner> create(Provider<HdmiCecApi> cecAgentProvider,
      Provider<RobustCecScanner> robustCecScannerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<CecCooldownTimeSupplier> cecCooldownTimeSupplierProvider) {
    return new AutomaticCecScanner_Factory(cecAgentProvider, robustCecScannerProvider, metricsReporterProvider, cecCooldownTimeSupplierProvider);
  }
}
