/*
 * Builds the GetDeviceConnectedToHandler from its six collaborators through one static method, so
 * the graph needs no instance of this class.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.api.handler.getdeviceinfo.GetDeviceConnectedToHandler;
import com.amazon.tv.devicecontrol.arcus.IRemoteConfigurationManager;
import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;
import com.amazon.tv.devicecontrol.networking.services.IrServiceContract;
import com.amazon.tv.devicecontrol.repository.deviceinfo.DeviceInfoStore;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.concurrent.ExecutorService;

public abstract class GetDeviceConnectedToModule {

    /**
     * A private constructor on an abstract class means it cannot be instantiated, and no outside
     * class can subclass it because no constructor is reachable.
     */
    private GetDeviceConnectedToModule() {
        // Prevent instantiation
    }

    /**
     * Creates a new handler on each call, forwarding the arguments in the same order the handler's
     * constructor takes them.
     */
    public static GetDeviceConnectedToHandler provideHandler(IrServiceContract irServiceContract,
                                                             DeviceInfoStore deviceInfoStore,
                                                             ExecutorService executorService,
                                                             IRemoteConfigurationManager remoteConfigurationManager,
                                                             IMetricsReporter metricsReporter,
                                                             ICurrentTimeProvider currentTimeProvider) {
        return new GetDeviceConnectedToHandler(irServiceContract,
                deviceInfoStore,
                executorService,
                remoteConfigurationManager,
                metricsReporter,
                currentTimeProvider);
    }
}
