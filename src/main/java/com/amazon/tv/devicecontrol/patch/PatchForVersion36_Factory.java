/*
 * Dagger factory that builds PatchForVersion36 from four providers. Each get() call reads every
 * provider and calls the constructor with the results, so each call yields a new patch. create
 * only wraps the providers. newPatchForVersion36 is public and calls the protected constructor
 * with values that are already resolved, bypassing the providers.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.Context;
import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.RemoteKeyRelayedBlastRegistry;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatchForVersion36_Factory implements Factory<PatchForVersion36> {
  /**
   * The preferences from this provider become the versions store passed to the superclass. The
   * button data store is opened separately from the Context.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<RemoteKeyRelayedBlastRegistry> relayedBlastRegistryProvider;

  public PatchForVersion36_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Context> contextProvider, Provider<IMetricsReporter> metricsReporterProvider,
      Provider<RemoteKeyRelayedBlastRegistry> relayedBlastRegistryProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.contextProvider = contextProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.relayedBlastRegistryProvider = relayedBlastRegistryProvider;
  }

  @Override
  public PatchForVersion36 get() {
    // The arguments must follow the constructor order: preferences, context, metrics reporter,
    // registry.
    return new PatchForVersion36(
        sharedPreferencesProvider.get(),
        contextProvider.get(),
        metricsReporterProvider.get(),
        relayedBlastRegistryProvider.get());
  }

  /**
   * Nothing is resolved here. The providers are first read when get() is called.
   */
  public static Factory<PatchForVersion36> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Context> contextProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<RemoteKeyRelayedBlastRegistry> relayedBlastRegistryProvider) {
    return new PatchForVersion36_Factory(
        sharedPreferencesProvider, contextProvider, metricsReporterProvider, relayedBlastRegistryProvider);
  }

  /** Proxies {@link PatchForVersion36#PatchForVersion36} */
  public static PatchForVersion36 newPatchForVersion36(
      SharedPreferences versionsPrefStore,
      Context context,
      IMetricsReporter metricsReporter,
      RemoteKeyRelayedBlastRegistry relayedBlastRegistry) {
    // Same constructor call as get(), but the caller supplies the four values directly.
    return new PatchForVersion36(
        versionsPrefStore, context, metricsReporter, relayedBlastRegistry);
  }
}
