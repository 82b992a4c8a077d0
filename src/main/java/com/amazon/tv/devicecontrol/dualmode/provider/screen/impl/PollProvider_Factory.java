/*
 * Dagger factory that builds PollProvider from HdmiCecApi and IMetricsReporter providers.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.screen.impl;

import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PollProvider_Factory implements Factory<PollProvider> {
  private final Provider<HdmiCecApi> hdmiCecApiProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  public PollProvider_Factory(Provider<HdmiCecApi> hdmiCecApiProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    this.hdmiCecApiProvider = hdmiCecApiProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public PollProvider get() {
    // Creates a new instance on every call and reads both dependencies from their providers at
    // that moment.
    return new PollProvider(hdmiCecApiProvider.get(), metricsReporterProvider.get());
  }

  public static Factory<PollProvider> create(Provider<HdmiCecApi> hdmiCecApiProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    return new PollProvider_Factory(hdmiCecApiProvider, metricsReporterProvider);
  }
}
