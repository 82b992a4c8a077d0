/*
 * Dagger module that binds GetDeviceConnectedToHandler to FtveGetDeviceConnectedToHandler,
 * forwarding the nine injected dependencies unchanged and in the same order to its constructor.
 * The method is static and unscoped, so Dagger calls it without a module instance and each request
 * builds a new handler.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.api.handler.getdeviceinfo.FtveGetDeviceConnectedToHandler;
import com.amazon.tv.devicecontrol.api.handler.getdeviceinfo.GetDeviceConnectedToHandler;
import com.amazon.tv.devicecontrol.arcus.IRemoteConfigurationManager;
import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;
import com.amazon.tv.devicecontrol.hdmicec.AutomaticCecScanner;
import com.amazon.tv.devicecontrol.managers.FtveInputManager;
import com.amazon.tv.devicecontrol.networking.services.IrServiceContract;
import com.amazon.tv.devicecontrol.repository.deviceinfo.DeviceInfoStore;
import com.amazon.tv.devicecontrol.tvinput.configuration.TvInputManagerWrapper;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.ExecutorService;

@Module
public abstract class FtveGetDeviceConnectedToModule {
    private FtveGetDeviceConnectedToModule() {
    }

    /**
     * The executor is requested as a plain, unqualified ExecutorService, so whatever
     * ExecutorService binding the component holds is the one passed in under the name
     * serialExecutorService.
     */
    @Provides
    public static GetDeviceConnectedToHandler provideHandler(final IrServiceContract irService,
                                                      final DeviceInfoStore deviceInfoStore,
                                                      final ExecutorService serialExecutorService,
                                                      final TvInputManagerWrapper tvInputManagerWrapper,
                                                      final FtveInputManager inputManager,
                                                      final AutomaticCecScanner automaticCecScanner,
                                                      final IRemoteConfigurationManager
                                                              remoteConfigurationManager,
                                                      final IMetricsReporter metricsReporter,
                                                      final ICurrentTimeProvider currentTimeProvider) {
        // Returns the concrete handler typed as the GetDeviceConnectedToHandler interface, so
        // injection sites never depend on the Ftve class.
        return new FtveGetDeviceConnectedToHandler(
                irService,
                deviceInfoStore,
                serialExecutorService,
                tvInputManagerWrapper,
                inputManager,
                automaticCecScanner,
                remoteConfigurationManager,
                metricsReporter,
                currentTimeProvider
        );
    }
}
