/*
 * Dagger-style factory that builds a new FtveApiExecutor on each get() call, pulling each
 * dependency from its own Provider at that moment rather than when the factory is made. create is
 * a static shortcut for the constructor.
 */
package com.amazon.tv.devicecontrol.ftvapi;

import com.amazon.tv.devicecontrol.fos.InputSwitchManagerApi;
import com.amazon.tv.devicecontrol.fos.PowerManagerApi;
import com.android.server.power.AmazonPowerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FtveApiExecutor_Factory implements Factory<FtveApiExecutor> {
    /**
     * Providers are stored, not resolved, so each get() asks all four for their current instance;
     * whether that is a shared or a fresh object depends on the providers.
     */
    private final Provider<AmazonPowerManager> amazonPowerManagerProvider;
    private final Provider<PowerManagerApi> powerManagerWrapperProvider;
    private final Provider<FtveApiVolumeExecutor> ftveApiVolumeExecutorProvider;
    private final Provider<InputSwitchManagerApi> inputSwitchManagerProvider;

    public FtveApiExecutor_Factory(Provider<AmazonPowerManager> amazonPowerManagerProvider,
                                   Provider<PowerManagerApi> powerManagerWrapperProvider,
                                   Provider<FtveApiVolumeExecutor> ftveApiVolumeExecutorProvider,
                                   Provider<InputSwitchManagerApi> inputSwitchManagerProvider) {
        this.amazonPowerManagerProvider = amazonPowerManagerProvider;
        this.powerManagerWrapperProvider = powerManagerWrapperProvider;
        this.ftveApiVolumeExecutorProvider = ftveApiVolumeExecutorProvider;
        this.inputSwitchManagerProvider = inputSwitchManagerProvider;
    }

    @Override
    public FtveApiExecutor get() {
        // Nothing is cached, so two get() calls give two distinct executors, each built from
        // whatever the providers return at that moment.
        return new FtveApiExecutor(amazonPowerManagerProvider.get(),
                powerManagerWrapperProvider.get(),
                ftveApiVolumeExecutorProvider.get(),
                inputSwitchManagerProvider.get());
    }

    /**
     * Same result as calling the constructor, but typed as the Factory interface.
     */
    public static Factory<FtveApiExecutor> create(Provider<AmazonPowerManager> amazonPowerManagerProvider,
                                                  Provider<PowerManagerApi> powerManagerWrapperProvider,
                                                  Provider<FtveApiVolumeExecutor> ftveApiVolumeExecutorProvider,
                                                  Provider<InputSwitchManagerApi> inputSwitchManagerProvider) {
        return new FtveApiExecutor_Factory(amazonPowerManagerProvider, powerManagerWrapperProvider,
                ftveApiVolumeExecutorProvider, inputSwitchManagerProvider);
    }
}
