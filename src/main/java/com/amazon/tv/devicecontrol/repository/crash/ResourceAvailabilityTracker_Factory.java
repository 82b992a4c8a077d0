/*
 * Dagger factory that builds ResourceAvailabilityTracker from injected providers of
 * SharedPreferences and ICurrentTimeProvider.
 */
package com.amazon.tv.devicecontrol.repository.crash;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceAvailabilityTracker_Factory implements Factory<ResourceAvailabilityTracker> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<ICurrentTimeProvider> currentTimeProvider;

    public ResourceAvailabilityTracker_Factory(Provider<SharedPreferences> sharedPreferencesProvider, Provider<ICurrentTimeProvider> currentTimeProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.currentTimeProvider = currentTimeProvider;
    }

    @Override
    public ResourceAvailabilityTracker get() {
        // Each call builds a new tracker from fresh provider lookups. Nothing here caches the
        // instance, so each tracker starts with an empty check cache.
        return new ResourceAvailabilityTracker(this.sharedPreferencesProvider.get(), this.currentTimeProvider.get());
    }

    /**
     * Static entry point that wraps the two providers; nothing is resolved until get is called.
     */
    public static Factory<ResourceAvailabilityTracker> create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<ICurrentTimeProvider> currentTimeProvider) {
        return new ResourceAvailabilityTracker_Factory(sharedPreferencesProvider, currentTimeProvider);
    }
}
