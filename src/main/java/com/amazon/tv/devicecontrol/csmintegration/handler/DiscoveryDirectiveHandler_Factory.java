/*
 * Builds DiscoveryDirectiveHandler instances for Dagger from six providers, one for each
 * constructor argument. create and the constructor only store the providers. Each get call then
 * asks every provider for a value and constructs a new handler with them, in the order the
 * handler's constructor takes them.
 */
package com.amazon.tv.devicecontrol.csmintegration.handler;

import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.devicecontrol.csmintegration.SmartCloudRequestService;
import com.amazon.tv.devicecontrol.userdata.AlexaDiscoveryEndpointMapper;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTracker;

import dagger.internal.Factory;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so a component can ask it for a handler each time one is needed.
 */
public final class DiscoveryDirectiveHandler_Factory implements Factory<DiscoveryDirectiveHandler> {
  /**
   * Providers are kept instead of values, so no dependency is resolved until get runs.
   */
  private final Provider<SimClientManager> simClientManagerProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<SmartCloudRequestService> smartCloudServiceProvider;

  private final Provider<ExecutorService> executorServiceProvider;

  private final Provider<AlexaDiscoveryEndpointMapper> alexaDiscoveryEndpointMapperProvider;

  private final Provider<CevicheEventTracker> cevicheEventTrackerProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory has no side effects
   * on its dependencies.
   */
  public DiscoveryDirectiveHandler_Factory(Provider<SimClientManager> simClientManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<SmartCloudRequestService> smartCloudServiceProvider,
      Provider<ExecutorService> executorServiceProvider,
      Provider<AlexaDiscoveryEndpointMapper> alexaDiscoveryEndpointMapperProvider,
      Provider<CevicheEventTracker> cevicheEventTrackerProvider) {
    this.simClientManagerProvider = simClientManagerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.smartCloudServiceProvider = smartCloudServiceProvider;
    this.executorServiceProvider = executorServiceProvider;
    this.alexaDiscoveryEndpointMapperProvider = alexaDiscoveryEndpointMapperProvider;
    this.cevicheEventTrackerProvider = cevicheEventTrackerProvider;
  }

  @Override
  public DiscoveryDirectiveHandler get() {
    // Each call creates a new handler. Whether the arguments are shared between handlers depends
    // on how each provider is scoped.
    return new DiscoveryDirectiveHandler(simClientManagerProvider.get(), metricsReporterProvider.get(), smartCloudServiceProvider.get(), executorServiceProvider.get(), alexaDiscoveryEndpointMapperProvider.get(), cevicheEventTrackerProvider.get());
  }

  /**
   * Static entry point that returns a new factory wrapping the same six providers as the
   * constructor.
   */
  public static Factory<DiscoveryDirectiveHandler> create(
      Provider<SimClientManager> simClientManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<SmartCloudRequestService> smartCloudServiceProvider,
      Provider<ExecutorService> executorServiceProvider,
      Provider<AlexaDiscoveryEndpointMapper> alexaDiscoveryEndpointMapperProvider,
      Provider<CevicheEventTracker> cevicheEventTrackerProvider) {
    return new DiscoveryDirectiveHandler_Factory(simClientManagerProvider, metricsReporterProvider, smartCloudServiceProvider, executorServiceProvider, alexaDiscoveryEndpointMapperProvider, cevicheEventTrackerProvider);
  }
}
