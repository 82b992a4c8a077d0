/*
 * Static provider methods: one builds a ProvidersFactoryImpl from two buses, the HDMI-CEC, input
 * and power manager APIs, device info, preferences, a time source and a metrics reporter, and the
 * other wraps a DataStoreRepository in a ProviderRepositoryImpl. Both create a new object per call
 * and keep no state.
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

public abstract class FtvAudioProvidersModule {

    /**
     * The two IBus parameters share a type, so stateBus and feedBus are told apart only by
     * position; swapping them at a call site still compiles but hands each bus to the other's
     * slot.
     */
    public static ProvidersFactory provideProvideManager(IBus stateBus,
                                                  IBus feedBus,
                                                  HdmiCecApi hdmiCecApi,
                                                  DeviceInfo deviceInfo,
                                                  InputManagerApi inputManagerApi,
                                                  PowerManagerApi powerManagerApi,
                                                  PreferencesStorage preferencesStorage,
                                                  ICurrentTimeProvider currentTimeProvider,
                                                  IMetricsReporter metricsReporter) {
        return new ProvidersFactoryImpl(stateBus, feedBus, hdmiCecApi, deviceInfo, inputManagerApi, powerManagerApi, preferencesStorage, currentTimeProvider, metricsReporter);
    }

    /**
     * Returns a new ProviderRepositoryImpl on every call, so each caller gets its own wrapper
     * around the given repository.
     */
    public static ProviderRepository provideProviderRepository(DataStoreRepository dataStoreRepository) {
        return new ProviderRepositoryImpl(dataStoreRepository);
    }
}
