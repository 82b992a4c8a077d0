/*
 * Dagger factory for AmazonInputsRegisteredEventHandler. Each get() resolves a DefaultTvGenerator
 * and a FireTvDeviceInfo and builds a new handler. Because the handler reads device info only in
 * its constructor, each instance's watch list reflects the device info at the time get() ran.
 */
package com.amazon.tv.devicecontrol.fos;

import com.amazon.tv.devicecontrol.managers.DefaultTvGenerator;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmazonInputsRegisteredEventHandler_Factory implements Factory<AmazonInputsRegisteredEventHandler> {
    private final Provider<DefaultTvGenerator> defaultTvGeneratorProvider;
    private final Provider<FireTvDeviceInfo> deviceInfoProvider;

    public AmazonInputsRegisteredEventHandler_Factory(Provider<DefaultTvGenerator> defaultTvGeneratorProvider, Provider<FireTvDeviceInfo> deviceInfoProvider) {
        this.defaultTvGeneratorProvider = defaultTvGeneratorProvider;
        this.deviceInfoProvider = deviceInfoProvider;
    }

    @Override
    public AmazonInputsRegisteredEventHandler get() {
        return new AmazonInputsRegisteredEventHandler(defaultTvGeneratorProvider.get(), deviceInfoProvider.get());
    }

    /**
     * Only stores the providers; the device checks run later, when get() constructs a handler.
     */
    public static Factory<AmazonInputsRegisteredEventHandler> create(Provider<DefaultTvGenerator> defaultTvGeneratorProvider, Provider<FireTvDeviceInfo> deviceInfoProvider) {
        return new AmazonInputsRegisteredEventHandler_Factory(defaultTvGeneratorProvider, deviceInfoProvider);
    }
}
