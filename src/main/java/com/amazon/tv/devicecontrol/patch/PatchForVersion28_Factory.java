/*
 * Builds PatchForVersion28 objects for dependency injection. The factory holds providers for
 * shared preferences, the FTVE input-activities creator, device info, the metrics reporter and the
 * user-data instant-sync scheduler. get() asks each provider once and passes the values to the
 * patch constructor in that same order. create() wraps providers in a factory, and
 * newPatchForVersion28 builds a patch from instances the caller already holds.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.dcworkmanager.FtveInputActivitiesCreator;
import com.amazon.tv.devicecontrol.userdata.UserDataInstantSyncScheduler;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatchForVersion28_Factory implements Factory<PatchForVersion28> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<FtveInputActivitiesCreator> ftveInputActivitiesCreatorProvider;
    private final Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider;
    private final Provider<IMetricsReporter> metricsReporterProvider;
    private final Provider<UserDataInstantSyncScheduler> userDataInstantSyncSchedulerProvider;

    /**
     * Stores all five providers without calling any, so no dependency is created while the factory
     * is wired.
     */
    public PatchForVersion28_Factory(Provider<SharedPreferences> sharedPreferencesProvider, Provider<FtveInputActivitiesCreator> ftveInputActivitiesCreatorProvider, Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider, Provider<IMetricsReporter> metricsReporterProvider, Provider<UserDataInstantSyncScheduler> userDataInstantSyncSchedulerProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;

        this.ftveInputActivitiesCreatorProvider = ftveInputActivitiesCreatorProvider;

        this.fireTvDeviceInfoProvider = fireTvDeviceInfoProvider;
        this.metricsReporterProvider = metricsReporterProvider;
        this.userDataInstantSyncSchedulerProvider = userDataInstantSyncSchedulerProvider;
    }

    @Override
    public PatchForVersion28 get() {
        // Each call returns a new patch. The metrics reporter goes fourth and the scheduler fifth,
        // matching the constructor, where the reporter sits between device info and the scheduler.
        // Reordering these arguments would fail to compile only where the types differ, so keep
        // them aligned with the constructor.
        return new PatchForVersion28(this.sharedPreferencesProvider.get(), this.ftveInputActivitiesCreatorProvider.get(), this.fireTvDeviceInfoProvider.get(), this.metricsReporterProvider.get(), this.userDataInstantSyncSchedulerProvider.get());
    }

    /**
     * Returns the factory as the Factory interface; nothing is resolved yet.
     */
    public static Factory<PatchForVersion28> create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<FtveInputActivitiesCreator> ftveInputActivitiesCreatorProvider, Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider, Provider<IMetricsReporter> metricsReporterProvider, Provider<UserDataInstantSyncScheduler> userDataInstantSyncSchedulerProvider) {
        return new PatchForVersion28_Factory(sharedPreferencesProvider, ftveInputActivitiesCreatorProvider, fireTvDeviceInfoProvider, metricsReporterProvider, userDataInstantSyncSchedulerProvider);
    }

    /**
     * Direct construction path: the caller owns the instances and passes them in the constructor's
     * parameter order, with no provider lookups.
     */
    public static PatchForVersion28 newPatchForVersion28(SharedPreferences sharedPreferences, FtveInputActivitiesCreator ftveInputActivitiesCreator, FireTvDeviceInfo fireTvDeviceInfo, IMetricsReporter iMetricsReporter, UserDataInstantSyncScheduler userDataInstantSyncScheduler) {
        return new PatchForVersion28(sharedPreferences, ftveInputActivitiesCreator, fireTvDeviceInfo, iMetricsReporter, userDataInstantSyncScheduler);
    }
}
