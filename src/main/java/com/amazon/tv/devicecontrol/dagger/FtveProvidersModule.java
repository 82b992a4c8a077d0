/*
 * Static factory methods that build the providers factory from two buses and a PowerManager, and
 * the provider repository on top of a data store.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.os.PowerManager;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.dualmode.provider.FtveProvidersFactory;
import com.amazon.tv.devicecontrol.dualmode.provider.ProvidersFactory;
import com.amazon.tv.devicecontrol.persitence.DataStoreRepository;
import com.amazon.tv.devicecontrol.repository.stateprovider.ProviderRepository;
import com.amazon.tv.devicecontrol.repository.stateprovider.ProviderRepositoryImpl;

/**
 * Provide FTVE-specific providers related stuff
 */
public abstract class FtveProvidersModule {

    /**
     * Both bus arguments have the type IBus, so callers must keep the state bus first and the feed
     * bus second; swapping them still compiles.
     */
    public static ProvidersFactory provideProvideManager(
            IBus stateBus,
            IBus feedBus,
            PowerManager powerManager) {
        return new FtveProvidersFactory(stateBus, feedBus, powerManager);
    }

    public static ProviderRepository provideProviderRepository(DataStoreRepository dataStoreRepository) {
        return new ProviderRepositoryImpl(dataStoreRepository);
    }
}
