/*
 * Dagger Factory for FtveCapabilityProviderFactory, which needs no dependencies, so create hands
 * out one shared instance of this factory.
 */
package com.amazon.tv.devicecontrol.csmintegration.capability;

import dagger.internal.Factory;

public final class FtveCapabilityProviderFactory_Factory implements Factory<FtveCapabilityProviderFactory> {

    /**
     * A single instance is enough because this factory holds no state.
     */
    private static final FtveCapabilityProviderFactory_Factory INSTANCE = new FtveCapabilityProviderFactory_Factory();

    public FtveCapabilityProviderFactory_Factory() {
    }

    /**
     * The factory itself is shared, but each call to get() still builds a new
     * FtveCapabilityProviderFactory.
     */
    @Override
    public FtveCapabilityProviderFactory get() {
        return new FtveCapabilityProviderFactory();
    }

    public static Factory<FtveCapabilityProviderFactory> create() {
        return INSTANCE;
    }
}
