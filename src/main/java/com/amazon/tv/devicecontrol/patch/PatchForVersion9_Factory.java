/*
 * Builds PatchForVersion9 instances for Dagger from four providers: shared preferences, a Context,
 * a metrics reporter and the relayed blast registry. The providers are kept from construction, and
 * each get() resolves all four and passes them to the patch constructor in that order. The Context
 * is needed because the patch opens its own button preferences store in its constructor. create()
 * wraps providers in a new factory, and newPatchForVersion9 builds a patch from values the caller
 * already holds.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.Context;
import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.RemoteKeyRelayedBlastRegistry;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatchForVersion9_Factory implements Factory<PatchForVersion9> {
   private final Provider<SharedPreferences> sharedPreferencesProvider;

   private final Provider<Context> contextProvider;

   private final Provider<IMetricsReporter> metricsReporterProvider;

   private final Provider<RemoteKeyRelayedBlastRegistry> relayedBlastRegistryProvider;

   /**
    * Stores the providers only; nothing is resolved until get().
    */
   public PatchForVersion9_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
       Provider<Context> contextProvider, Provider<IMetricsReporter> metricsReporterProvider,
       Provider<RemoteKeyRelayedBlastRegistry> relayedBlastRegistryProvider) {
     this.sharedPreferencesProvider = sharedPreferencesProvider;
     this.contextProvider = contextProvider;
     this.metricsReporterProvider = metricsReporterProvider;
     this.relayedBlastRegistryProvider = relayedBlastRegistryProvider;
   }

   @Override
   public PatchForVersion9 get() {
     // Every call resolves each provider again, so a new patch also opens its button preferences
     // from whatever Context the provider returns at that time.
     return new PatchForVersion9(sharedPreferencesProvider.get(), contextProvider.get(), metricsReporterProvider.get(), relayedBlastRegistryProvider.get());
   }

   public static Factory<PatchForVersion9> create(
       Provider<SharedPreferences> sharedPreferencesProvider, Provider<Context> contextProvider,
       Provider<IMetricsReporter> metricsReporterProvider,
       Provider<RemoteKeyRelayedBlastRegistry> relayedBlastRegistryProvider) {
     return new PatchForVersion9_Factory(sharedPreferencesProvider, contextProvider, metricsReporterProvider, relayedBlastRegistryProvider);
   }

   /**
    * Proxies {@link PatchForVersion9#PatchForVersion9(SharedPreferences, Context, IMetricsReporter, RemoteKeyRelayedBlastRegistry)}
    */
   public static PatchForVersion9 newPatchForVersion9(SharedPreferences sharedPreferences,
       Context context, IMetricsReporter metricsReporter,
       RemoteKeyRelayedBlastRegistry relayedBlastRegistry) {
     return new PatchForVersion9(sharedPreferences, context, metricsReporter, relayedBlastRegistry);
   }
}
