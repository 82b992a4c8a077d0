/*
 * Dagger factory that makes a new LocationReportJobInfo on each get(), reading the Context from
 * its provider at that moment.
 */
package com.amazon.tv.devicecontrol.findmy.location;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationReportJobInfo_Factory implements Factory<LocationReportJobInfo> {
    private final Provider<Context> contextProvider;

    public LocationReportJobInfo_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public LocationReportJobInfo get() {
        return new LocationReportJobInfo(contextProvider.get());
    }

    /**
     * Only wraps the provider; nothing is built until get() is called.
     */
    public static Factory<LocationReportJobInfo> create(Provider<Context> contextProvider) {
        return new LocationReportJobInfo_Factory(contextProvider);
    }
}
