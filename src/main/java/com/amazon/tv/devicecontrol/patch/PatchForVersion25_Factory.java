/*
 * Builds PatchForVersion25 objects for dependency injection. The factory holds four providers and
 * asks each for a value only when get() runs, then passes the four values to the patch constructor
 * in its parameter order: shared preferences, FTVE input-activities creator, device info, metrics
 * reporter. create() wraps a set of providers in a factory, and newPatchForVersion25 builds a
 * patch from values the caller already holds.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.dcworkmanager.FtveInputActivitiesCreator;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatchForVersion25_Factory implements Factory<PatchForVersion25> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<FtveInputActivitiesCreator> ftveInputActivitiesCreatorProvider;
    private final Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider;
    private final Provider<IMetricsReporter> metricsReporterProvider;

    /**
     * Only stores the providers and calls none of them, so building the factory does not create
     * any dependency.
     */
    public PatchForVersion25_Factory(Provider<SharedPreferences> sharedPreferencesProvider, Provider<FtveInputActivitiesCreator> ftveInputActivitiesCreatorProvider, Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider, Provider<IMetricsReporter> metricsReporterProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;

        this.ftveInputActivitiesCreatorProvider = ftveInputActivitiesCreatorProvider;

        this.fireTvDeviceInfoProvider = fireTvDeviceInfoProvider;
        this.metricsReporterProvider = metricsReporterProvider;
    }

    @Override
    public PatchForVersion25 get() {
        // Each call makes a new patch and calls each provider once, in this argument order; this
        // order must match the PatchForVersion25 constructor, or values of the same type would
        // land in the wrong parameters.
        return new PatchForVersion25(this.sharedPreferencesProvider.get(), this.ftveInputActivitiesCreatorProvider.get(), this.fireTvDeviceInfoProvider.get(), this.metricsReporterProvider.get());
    }

    /**
     * Returns the factory as the Factory interface, so callers depend only on get().
     */
    public static Factory<PatchForVersion25> create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<FtveInputActivitiesCreator> ftveInputActivitiesCreatorProvider, Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider, Provider<IMetricsReporter> metricsReporterProvider) {
        return new PatchForVersion25_Factory(sharedPreferencesProvider, ftveInputActivitiesCreatorProvider, fireTvDeviceInfoProvider, metricsReporterProvider);
    }

    /**
     * Skips the providers entirely; the caller owns the four instances and passes them in the same
     * order the constructor expects.
     */
    public static PatchForVersion25 newPatchForVersion25(SharedPreferences sharedPreferences, FtveInputActivitiesCreator ftveInputActivitiesCreator, FireTvDeviceInfo fireTvDeviceInfo, IMetricsReporter iMetricsReporter) {
        return new PatchForVersion25(sharedPreferences, ftveInputActivitiesCreator, fireTvDeviceInfo, iMetricsReporter);
    }
}
