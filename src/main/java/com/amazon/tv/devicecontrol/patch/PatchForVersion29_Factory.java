/*
 * Builds PatchForVersion29 objects for dependency injection. It keeps providers for shared
 * preferences, the metrics reporter, the recovery job scheduler, device info and the boot-complete
 * tracker. get() asks each provider once and passes the values straight to the public patch
 * constructor. create() wraps a set of providers in a new factory.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.jobs.RecoveryJobScheduler;
import com.amazon.tv.devicecontrol.managers.BootCompleteTracker;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatchForVersion29_Factory implements Factory<PatchForVersion29> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<IMetricsReporter> metricsReporterProvider;
    private final Provider<RecoveryJobScheduler> recoveryJobSchedulerProvider;
    private final Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider;
    private final Provider<BootCompleteTracker> bootCompleteTrackerProvider;

    /**
     * Stores the five providers; none is called here, so nothing is resolved until get() runs.
     */
    public PatchForVersion29_Factory(Provider<SharedPreferences> sharedPreferencesProvider, Provider<IMetricsReporter> metricsReporterProvider, Provider<RecoveryJobScheduler> recoveryJobSchedulerProvider, Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider, Provider<BootCompleteTracker> bootCompleteTrackerProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;

        this.metricsReporterProvider = metricsReporterProvider;
        this.recoveryJobSchedulerProvider = recoveryJobSchedulerProvider;
        this.fireTvDeviceInfoProvider = fireTvDeviceInfoProvider;
        this.bootCompleteTrackerProvider = bootCompleteTrackerProvider;
    }

    @Override
    public PatchForVersion29 get() {
        // Each call makes a new patch. Here the reporter comes second, right after preferences,
        // unlike the patch 28 factory where it comes fourth. This matches PatchForVersion29's own
        // constructor, so check the constructor when adding a dependency.
        return new PatchForVersion29(this.sharedPreferencesProvider.get(), this.metricsReporterProvider.get(), this.recoveryJobSchedulerProvider.get(), this.fireTvDeviceInfoProvider.get(), this.bootCompleteTrackerProvider.get());
    }

    /**
     * Returns the factory as the Factory interface so callers depend only on get().
     */
    public static Factory<PatchForVersion29> create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<IMetricsReporter> metricsReporterProvider, Provider<RecoveryJobScheduler> recoveryJobSchedulerProvider, Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider, Provider<BootCompleteTracker> bootCompleteTrackerProvider) {
        return new PatchForVersion29_Factory(sharedPreferencesProvider, metricsReporterProvider, recoveryJobSchedulerProvider, fireTvDeviceInfoProvider, bootCompleteTrackerProvider);
    }
}
