/*
 * Builds StartRecordingDirectiveHandler instances for Dagger from four providers. Each get() asks
 * every provider for a value and constructs a new handler, and the factory caches nothing itself.
 * Whether the dependencies are shared across handlers therefore depends on how each provider is
 * scoped. create is a static shortcut that just calls the constructor.
 */
package com.amazon.tv.devicecontrol.csmintegration.handler;

import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartRecordingDirectiveHandler_Factory implements Factory<StartRecordingDirectiveHandler> {
    /**
     * The providers are kept rather than their values so that each get() resolves its dependencies
     * at call time.
     */
    private final Provider<SimClientManager> simClientManagerProvider;

    private final Provider<IMetricsReporter> metricsReporterProvider;

    private final Provider<DeviceControlHandler> deviceControlHandlerProvider;

    private final Provider<CevicheEventTracker> cevicheEventTrackerProvider;

    public StartRecordingDirectiveHandler_Factory(Provider<SimClientManager> simClientManagerProvider, Provider<IMetricsReporter> metricsReporterProvider, Provider<DeviceControlHandler> deviceControlHandlerProvider, Provider<CevicheEventTracker> cevicheEventTrackerProvider) {
        this.simClientManagerProvider = simClientManagerProvider;
        this.metricsReporterProvider = metricsReporterProvider;
        this.deviceControlHandlerProvider = deviceControlHandlerProvider;
        this.cevicheEventTrackerProvider = cevicheEventTrackerProvider;
    }

    @Override
    public StartRecordingDirectiveHandler get() {
        // The arguments follow the handler constructor's order: sim client manager, metrics
        // reporter, device control handler, then event tracker; swapping two of the same type
        // would compile silently.
        return new StartRecordingDirectiveHandler(simClientManagerProvider.get(), metricsReporterProvider.get(), deviceControlHandlerProvider.get(), cevicheEventTrackerProvider.get());
    }

    public static Factory<StartRecordingDirectiveHandler> create(Provider<SimClientManager> simClientManagerProvider, Provider<IMetricsReporter> metricsReporterProvider, Provider<DeviceControlHandler> deviceControlHandlerProvider, Provider<CevicheEventTracker> cevicheEventTrackerProvider) {
        return new StartRecordingDirectiveHandler_Factory(simClientManagerProvider, metricsReporterProvider, deviceControlHandlerProvider, cevicheEventTrackerProvider);
    }
}
