/*
 * Dagger factory that builds a PatchForVersion18 from three providers, constructing a new patch on
 * each get() call.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.dcworkmanager.DcWorkManager;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatchForVersion18_Factory implements Factory<PatchForVersion18> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<DcWorkManager> workManagerProvider;

  public PatchForVersion18_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<DcWorkManager> workManagerProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public PatchForVersion18 get() {
    // Provider values are passed in constructor order: preferences, metrics reporter, work
    // manager. Each provider is called once per get().
    return new PatchForVersion18(sharedPreferencesProvider.get(), metricsReporterProvider.get(), workManagerProvider.get());
  }

  /**
   * Only wraps the three providers; none is called until get() runs.
   */
  public static Factory<PatchForVersion18> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<DcWorkManager> workManagerProvider) {
    return new PatchForVersion18_Factory(sharedPreferencesProvider, metricsReporterProvider, workManagerProvider);
  }
}
