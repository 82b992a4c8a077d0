/*
 * Dagger factory for LocationReportJobScheduler. Each get() pulls a JobScheduler and a
 * LocationReportJobInfo from their providers and builds a new scheduler. Whether those two objects
 * are shared is therefore decided by the providers, not here.
 */
package com.amazon.tv.devicecontrol.findmy.location;

import android.app.job.JobScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationReportJobScheduler_Factory implements Factory<LocationReportJobScheduler> {
    private final Provider<JobScheduler> jobSchedulerProvider;
    private final Provider<LocationReportJobInfo> locationReportingJobInfoProvider;

    public LocationReportJobScheduler_Factory(Provider<JobScheduler> jobSchedulerProvider, Provider<LocationReportJobInfo> locationReportingJobInfoProvider) {
        this.jobSchedulerProvider = jobSchedulerProvider;
        this.locationReportingJobInfoProvider = locationReportingJobInfoProvider;
    }

    @Override
    public LocationReportJobScheduler get() {
        return new LocationReportJobScheduler(jobSchedulerProvider.get(), locationReportingJobInfoProvider.get());
    }

    /**
     * Static entry point for building the factory; it only stores the two providers, and no
     * dependency is resolved until get().
     */
    public static Factory<LocationReportJobScheduler> create(Provider<JobScheduler> jobSchedulerProvider, Provider<LocationReportJobInfo> locationReportingJobInfoProvider) {
        return new LocationReportJobScheduler_Factory(jobSchedulerProvider, locationReportingJobInfoProvider);
    }
}
