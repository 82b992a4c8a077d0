/*
 * Dagger-style factory that builds DartFeatureSupportController from three injected Providers; get
 * resolves each provider at call time and constructs a new controller, while the static helpers
 * offer the same construction without holding a factory instance.
 */
package com.amazon.tv.devicecontrol.dart;

import com.amazon.tv.devicecontrol.arcus.ArcusConfiguration;
import com.amazon.tv.devicecontrol.networking.authentication.AuthenticationProvider;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

/** Dependency Injection generated factory. */
@SuppressWarnings("all")
public final class DartFeatureSupportController_Factory implements Factory<DartFeatureSupportController> {
  /**
   * The providers are stored, not resolved, so dependencies are fetched only when get runs.
   */
  private final Provider<ArcusConfiguration> arcusConfigurationProvider;

  private final Provider<AuthenticationProvider> authenticationProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  public DartFeatureSupportController_Factory(
      Provider<ArcusConfiguration> arcusConfigurationProvider,
      Provider<AuthenticationProvider> authenticationProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    this.arcusConfigurationProvider = arcusConfigurationProvider;
    this.authenticationProvider = authenticationProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  /**
   * Every call creates a fresh controller; this method does no caching.
   */
  @Override
  public DartFeatureSupportController get() {
    return new DartFeatureSupportController(
        arcusConfigurationProvider.get(), authenticationProvider.get(), metricsReporterProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor, returned as the Factory interface.
   */
  public static Factory<DartFeatureSupportController> create(
      Provider<ArcusConfiguration> arcusConfigurationProvider,
      Provider<AuthenticationProvider> authenticationProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    return new DartFeatureSupportController_Factory(arcusConfigurationProvider, authenticationProvider, metricsReporterProvider);
  }

  /** Proxies {@link DartFeatureSupportController#DartFeatureSupportController} */
  public static DartFeatureSupportController newDartFeatureSupportController(
      ArcusConfiguration arcusConfiguration, AuthenticationProvider authenticationProvider,
      IMetricsReporter metricsReporter) {
    // Builds a controller directly from already resolved dependencies, bypassing Providers.
    return new DartFeatureSupportController(arcusConfiguration, authenticationProvider, metricsReporter);
  }
}
