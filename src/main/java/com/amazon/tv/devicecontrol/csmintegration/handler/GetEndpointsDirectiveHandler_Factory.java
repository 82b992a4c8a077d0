/*
 * Builds GetEndpointsDirectiveHandler instances for Dagger from two providers. Each get() call
 * constructs a new handler, and create wraps the constructor.
 */
package com.amazon.tv.devicecontrol.csmintegration.handler;

import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetEndpointsDirectiveHandler_Factory implements Factory<GetEndpointsDirectiveHandler> {
    private final Provider<SimClientManager> simClientManagerProvider;
    private final Provider<IMetricsReporter> metricsReporterProvider;

    public GetEndpointsDirectiveHandler_Factory(Provider<SimClientManager> simClientManagerProvider,
            Provider<IMetricsReporter> metricsReporterProvider) {
        this.simClientManagerProvider = simClientManagerProvider;
        this.metricsReporterProvider = metricsReporterProvider;
    }

    @Override
    public GetEndpointsDirectiveHandler get() {
        // Each call returns a new handler with its own listener queue, so listeners subscribed on
        // one instance are never served by another.
        return new GetEndpointsDirectiveHandler(simClientManagerProvider.get(), metricsReporterProvider.get());
    }

    public static Factory<GetEndpointsDirectiveHandler> create(
            Provider<SimClientManager> simClientManagerProvider,
            Provider<IMetricsReporter> metricsReporterProvider) {
        // Same as calling the constructor, returned as the Factory interface.
        return new GetEndpointsDirectiveHandler_Factory(simClientManagerProvider, metricsReporterProvider);
    }
}
