/*
 * Dagger factory for PowerOffDirectiveHandler. It keeps five providers, and on each get call it
 * pulls one value from each and passes them to the handler constructor. The static create method
 * returns the same factory as the constructor would with the same providers.
 */
package com.amazon.tv.devicecontrol.csmintegration.handler;

import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() creates a new handler, so no handler instance is shared through this factory.
 */
public final class PowerOffDirectiveHandler_Factory implements Factory<PowerOffDirectiveHandler> {
    private final Provider<SimClientManager> simClientManagerProvider;

    private final Provider<IMetricsReporter> metricsReporterProvider;

    private final Provider<DeviceControlHandler> deviceHandlerProvider;

    private final Provider<IBus> feedBusProvider;

    private final Provider<CevicheEventTracker> cevicheEventTrackerProvider;

    /**
     * Only stores the providers; nothing is resolved until get is called.
     */
    public PowerOffDirectiveHandler_Factory(Provider<SimClientManager> simClientManagerProvider, Provider<IMetricsReporter> metricsReporterProvider, Provider<DeviceControlHandler> deviceHandlerProvider, Provider<IBus> feedBusProvider, Provider<CevicheEventTracker> cevicheEventTrackerProvider) {
        this.simClientManagerProvider = simClientManagerProvider;
        this.metricsReporterProvider = metricsReporterProvider;
        this.deviceHandlerProvider = deviceHandlerProvider;
        this.feedBusProvider = feedBusProvider;
        this.cevicheEventTrackerProvider = cevicheEventTrackerProvider;
    }

    @Override
    public PowerOffDirectiveHandler get() {
        // Arguments follow the handler constructor's parameter order: sim client manager, metrics
        // reporter, device control handler, feed bus, event tracker. Each provider is asked once
        // per call, so whether values repeat across handlers depends on the providers' own
        // scoping.
        return new PowerOffDirectiveHandler(simClientManagerProvider.get(), metricsReporterProvider.get(), deviceHandlerProvider.get(), feedBusProvider.get(), cevicheEventTrackerProvider.get());
    }

    public static Factory<PowerOffDirectiveHandler> create(Provider<SimClientManager> simClientManagerProvider, Provider<IMetricsReporter> metricsReporterProvider, Provider<DeviceControlHandler> deviceHandlerProvider, Provider<IBus> feedBusProvider, Provider<CevicheEventTracker> cevicheEventTrackerProvider) {
        // Static form of the constructor, taking the same five providers in the same order.
        return new PowerOffDirectiveHandler_Factory(simClientManagerProvider, metricsReporterProvider, deviceHandlerProvider, feedBusProvider, cevicheEventTrackerProvider);
    }
}
