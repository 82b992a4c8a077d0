/*
 * Dagger factory that builds a new DuckModeManager on each get. It takes the bus from the provider
 * at that moment, so each new instance registers itself with that bus.
 */
package com.amazon.tv.devicecontrol.managers;

import com.amazon.tv.devicecontrol.bus.IBus;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory class for {@link DuckModeManager} class.
 */
public final class DuckModeManager_Factory implements Factory<DuckModeManager> {
    private final Provider<IBus> feedBusProvider;

    public DuckModeManager_Factory (Provider<IBus> feedBusProvider) {
        this.feedBusProvider = feedBusProvider;
    }

    @Override
    public DuckModeManager get() {
        return new DuckModeManager (feedBusProvider.get());
    }

    public static Factory<DuckModeManager> create(Provider<IBus> feedBusProvider) {
        return new DuckModeManager_Factory (feedBusProvider);
    }
}
