/*
 * Dagger factory that builds a PowerOnDirectiveHandler on demand from four providers. The
 * providers are handed in once, through the constructor or the static create method, and kept in
 * final fields. Each get call asks every provider for a value and calls the handler constructor
 * with them. The factory holds no other state, and every handler it returns is a separate object,
 * while the objects inside it are whatever the providers return.
 */
package com.amazon.tv.devicecontrol.csmintegration.handler;

import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() creates a new handler, so no handler instance is shared through this factory.
 */
public final class PowerOnDirectiveHandler_Factory implements Factory<PowerOnDirectiveHandler> {
    /**
     * Source of the SimClientManager the handler is given, asked once per get.
     */
    private final Provider<SimClientManager> simClientManagerProvider;

    private final Provider<IMetricsReporter> metricsReporterProvider;

    /**
     * Source of the DeviceControlHandler, the same type that PowerOffDirectiveHandler_Factory
     * takes from a provider named deviceHandlerProvider.
     */
    private final Provider<DeviceControlHandler> deviceControlHandlerProvider;

    /**
     * Source of the event tracker, last in the handler's argument list.
     */
    private final Provider<CevicheEventTracker> cevicheEventTrackerProvider;

    /**
     * Providers are stored unresolved. Values are fetched only inside get().
     */
    public PowerOnDirectiveHandler_Factory(Provider<SimClientManager> simClientManagerProvider, Provider<IMetricsReporter> metricsReporterProvider, Provider<DeviceControlHandler> deviceControlHandlerProvider, Provider<CevicheEventTracker> cevicheEventTrackerProvider) {
        this.simClientManagerProvider = simClientManagerProvider;
        this.metricsReporterProvider = metricsReporterProvider;
        this.deviceControlHandlerProvider = deviceControlHandlerProvider;
        this.cevicheEventTrackerProvider = cevicheEventTrackerProvider;
    }

    @Override
    public PowerOnDirectiveHandler get() {
        // Provider values must be passed in the handler constructor's order: sim client manager,
        // metrics reporter, device control handler, event tracker.
        return new PowerOnDirectiveHandler(simClientManagerProvider.get(), metricsReporterProvider.get(), deviceControlHandlerProvider.get(), cevicheEventTrackerProvider.get());
    }

    /**
     * Static shortcut that is equivalent to the constructor with the same four providers.
     */
    public static Factory<PowerOnDirectiveHandler> create(Provider<SimClientManager> simClientManagerProvider, Provider<IMetricsReporter> metricsReporterProvider, Provider<DeviceControlHandler> deviceControlHandlerProvider, Provider<CevicheEventTracker> cevicheEventTrackerProvider) {
        return new PowerOnDirectiveHandler_Factory(simClientManagerProvider, metricsReporterProvider, deviceControlHandlerProvider, cevicheEventTrackerProvider);
    }
}
