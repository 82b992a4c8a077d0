/*
 * Dagger factory that builds a SmartCloudRequestService from three providers.
 */
package com.amazon.tv.devicecontrol.csmintegration;

import com.amazon.tv.devicecontrol.networking.authentication.AuthenticationProvider;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("checkstyle:RegexpSingleline")
public final class SmartCloudRequestService_Factory implements Factory<SmartCloudRequestService> {
  private final Provider<SimClientManager> simClientManagerProvider;

  private final Provider<AuthenticationProvider> authenticationProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  public SmartCloudRequestService_Factory(Provider<SimClientManager> simClientManagerProvider,
      Provider<AuthenticationProvider> authenticationProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    this.simClientManagerProvider = simClientManagerProvider;
    this.authenticationProvider = authenticationProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public SmartCloudRequestService get() {
    return new SmartCloudRequestService(simClientManagerProvider.get(), authenticationProvider.get(), metricsReporterProvider.get());
  }

  /**
   * Wraps the given providers without calling them; nothing is built until get().
   */
  public static Factory<SmartCloudRequestService> create(
      Provider<SimClientManager> simClientManagerProvider,
      Provider<AuthenticationProvider> authenticationProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    return new SmartCloudRequestService_Factory(simClientManagerProvider, authenticationProvider, metricsReporterProvider);
  }
}
