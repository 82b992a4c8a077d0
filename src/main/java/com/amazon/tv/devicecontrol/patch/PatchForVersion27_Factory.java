/*
 * Builds PatchForVersion27 objects for dependency injection from two providers. These are the
 * shared preferences and the metrics reporter, and get() reads them only when it is called.
 * create() wraps the providers in a factory, and newPatchForVersion27 builds a patch directly from
 * instances the caller already holds.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatchForVersion27_Factory implements Factory<PatchForVersion27> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<IMetricsReporter> metricsReporterProvider;

    /**
     * Keeps the providers without calling them.
     */
    public PatchForVersion27_Factory(Provider<SharedPreferences> sharedPreferencesProvider, Provider<IMetricsReporter> metricsReporterProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;

        this.metricsReporterProvider = metricsReporterProvider;
    }

    @Override
    public PatchForVersion27 get() {
        // Makes a new patch per call, passing preferences first and reporter second, to match the
        // constructor.
        return new PatchForVersion27(this.sharedPreferencesProvider.get(), this.metricsReporterProvider.get());
    }

    public static Factory<PatchForVersion27> create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<IMetricsReporter> metricsReporterProvider) {
        return new PatchForVersion27_Factory(sharedPreferencesProvider, metricsReporterProvider);
    }

    /**
     * For callers that already hold both instances; no provider is involved.
     */
    public static PatchForVersion27 newPatchForVersion27(SharedPreferences sharedPreferences, IMetricsReporter iMetricsReporter) {
        return new PatchForVersion27(sharedPreferences, iMetricsReporter);
    }
}
