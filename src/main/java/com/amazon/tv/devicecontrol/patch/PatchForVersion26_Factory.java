/*
 * Builds PatchForVersion26 objects for dependency injection. It keeps providers for shared
 * preferences, the CEC data store and the metrics reporter, and only asks them for values when
 * get() runs. create() wraps providers in a factory; newPatchForVersion26 builds a patch straight
 * from instances the caller already holds.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.zts.storage.CecDataStore;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatchForVersion26_Factory implements Factory<PatchForVersion26> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<CecDataStore> cecDataStoreProvider;
    private final Provider<IMetricsReporter> metricsReporterProvider;

    /**
     * Only stores the providers; no dependency is resolved until get() runs.
     */
    public PatchForVersion26_Factory(Provider<SharedPreferences> sharedPreferencesProvider, Provider<CecDataStore> cecDataStoreProvider, Provider<IMetricsReporter> metricsReporterProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;

        this.cecDataStoreProvider = cecDataStoreProvider;
        this.metricsReporterProvider = metricsReporterProvider;
    }

    @Override
    public PatchForVersion26 get() {
        // Each call builds a new patch. The argument order (preferences, data store, reporter)
        // mirrors the patch constructor's parameter order.
        return new PatchForVersion26(this.sharedPreferencesProvider.get(), this.cecDataStoreProvider.get(), this.metricsReporterProvider.get());
    }

    /**
     * Hands back the factory typed as Factory, so callers see only get().
     */
    public static Factory<PatchForVersion26> create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<CecDataStore> cecDataStoreProvider, Provider<IMetricsReporter> metricsReporterProvider) {
        return new PatchForVersion26_Factory(sharedPreferencesProvider, cecDataStoreProvider, metricsReporterProvider);
    }

    /**
     * Bypasses providers; the caller supplies ready instances in constructor order.
     */
    public static PatchForVersion26 newPatchForVersion26(SharedPreferences sharedPreferences, CecDataStore cecDataStore, IMetricsReporter iMetricsReporter) {
        return new PatchForVersion26(sharedPreferences, cecDataStore, iMetricsReporter);
    }
}
