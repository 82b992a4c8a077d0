/*
 * Supplies PatchForVersion22 instances to Dagger. get() builds a new one from the shared
 * preferences and metrics reporter providers on each call, create() only stores the providers, and
 * newPatchForVersion22 builds an instance from values already at hand.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatchForVersion22_Factory implements Factory<PatchForVersion22> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  public PatchForVersion22_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public PatchForVersion22 get() {
    // Both providers are queried on every call, so each returned patch holds the values current at
    // that time.
    return new PatchForVersion22(sharedPreferencesProvider.get(), metricsReporterProvider.get());
  }

  public static Factory<PatchForVersion22> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    return new PatchForVersion22_Factory(sharedPreferencesProvider, metricsReporterProvider);
  }

  public static PatchForVersion22 newPatchForVersion22(SharedPreferences sharedPreferences,
      IMetricsReporter metricsReporter) {
    return new PatchForVersion22(sharedPreferences, metricsReporter);
  }
}
