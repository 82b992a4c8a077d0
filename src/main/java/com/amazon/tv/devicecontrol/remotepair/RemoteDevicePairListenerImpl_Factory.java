/*
 * Builds RemoteDevicePairListenerImpl instances for Dagger injection. Each of the three providers
 * is wrapped in a Lazy, so nothing is fetched until the listener first uses it.
 */
package com.amazon.tv.devicecontrol.remotepair;

import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteDevicePairListenerImpl_Factory implements Factory<RemoteDevicePairListenerImpl> {
  private final Provider<RemoteConfigurator> remoteConfiguratorProvider;

  private final Provider<ICurrentTimeProvider> currentTimeProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  public RemoteDevicePairListenerImpl_Factory(
      Provider<RemoteConfigurator> remoteConfiguratorProvider,
      Provider<ICurrentTimeProvider> currentTimeProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    this.remoteConfiguratorProvider = remoteConfiguratorProvider;
    this.currentTimeProvider = currentTimeProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public RemoteDevicePairListenerImpl get() {
    // DoubleCheck.lazy calls its provider at most once and caches the result, so each listener
    // resolves each dependency once. A listener from another get() call gets fresh Lazy wrappers,
    // yet it shares the static pair timestamp.
    return new RemoteDevicePairListenerImpl(DoubleCheck.lazy(remoteConfiguratorProvider),
        DoubleCheck.lazy(currentTimeProvider), DoubleCheck.lazy(metricsReporterProvider));
  }

  /**
   * Static convenience that only forwards the three providers to the constructor.
   */
  public static Factory<RemoteDevicePairListenerImpl> create(
      Provider<RemoteConfigurator> remoteConfiguratorProvider,
      Provider<ICurrentTimeProvider> currentTimeProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    return new RemoteDevicePairListenerImpl_Factory(remoteConfiguratorProvider, currentTimeProvider,
        metricsReporterProvider);
  }
}
