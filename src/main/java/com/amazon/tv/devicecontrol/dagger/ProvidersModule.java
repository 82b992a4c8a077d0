/*
 * Declares two construction methods. One wires nine bus, platform, storage, time and metrics
 * dependencies into a ProvidersFactoryImpl. The other wraps a DataStoreRepository in a
 * ProviderRepositoryImpl. Both return a new object on each call and expose it only through its
 * interface type.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.dualmode.provider.ProvidersFactory;
import com.amazon.tv.devicecontrol.dualmode.provider.ProvidersFactoryImpl;
import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;
import com.amazon.tv.devicecontrol.fos.InputManagerApi;
import com.amazon.tv.devicecontrol.fos.PowerManagerApi;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.persitence.DataStoreRepository;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.repository.stateprovider.ProviderRepository;
import com.amazon.tv.devicecontrol.repository.stateprovider.ProviderRepositoryImpl;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.oz.metrics.IMetricsReporter;

public class ProvidersModule {

    /**
     * The two IBus parameters share a type, so stateBus and feedBus are told apart only by
     * position. Swapping them here or in a caller would still compile but would cross the two
     * buses inside ProvidersFactoryImpl.
     */
    public ProvidersFactory provideProvidersFactory(
            IBus stateBus,
            IBus feedBus,
            HdmiCecApi hdmiCecApi,
            DeviceInfo deviceInfo,
            InputManagerApi inputManagerApi,
            PowerManagerApi powerManagerApi,
            PreferencesStorage preferencesStorage,
            ICurrentTimeProvider currentTimeProvider,
            IMetricsReporter metricsReporter) {
        return new ProvidersFactoryImpl(stateBus, feedBus, hdmiCecApi, deviceInfo,
                inputManagerApi, powerManagerApi, preferencesStorage, currentTimeProvider, metricsReporter);
    }

    /**
     * Each call wraps the given repository in a fresh ProviderRepositoryImpl.
     */
    public ProviderRepository provideProviderRepository(DataStoreRepository repository) {
        return new ProviderRepositoryImpl(repository);
    }
}
