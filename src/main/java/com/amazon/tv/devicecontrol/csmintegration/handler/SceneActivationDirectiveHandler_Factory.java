/*
 * Dagger factory for SceneActivationDirectiveHandler. It keeps five providers in final fields, set
 * by the constructor or by the static create method, which returns an equivalent factory. Each get
 * call fetches one value from every provider and constructs a new handler, so the factory itself
 * keeps no handler.
 */
package com.amazon.tv.devicecontrol.csmintegration.handler;

import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() creates a new handler, so no handler instance is shared through this factory.
 */
public final class SceneActivationDirectiveHandler_Factory implements Factory<SceneActivationDirectiveHandler> {
    private final Provider<SimClientManager> simClientManagerProvider;

    private final Provider<ActivityManager> activityManagerProvider;

    private final Provider<DeviceControlHandler> deviceControlHandlerProvider;

    private final Provider<IBus> feedBusProvider;

    private final Provider<IMetricsReporter> metricsReporterProvider;

    /**
     * Stores the providers without calling them, so a provider that fails only does so later,
     * inside get.
     */
    public SceneActivationDirectiveHandler_Factory(Provider<SimClientManager> simClientManagerProvider, Provider<ActivityManager> activityManagerProvider, Provider<DeviceControlHandler> deviceControlHandlerProvider, Provider<IBus> feedBusProvider, Provider<IMetricsReporter> metricsReporterProvider) {
        this.simClientManagerProvider = simClientManagerProvider;
        this.activityManagerProvider = activityManagerProvider;
        this.deviceControlHandlerProvider = deviceControlHandlerProvider;
        this.feedBusProvider = feedBusProvider;
        this.metricsReporterProvider = metricsReporterProvider;
    }

    @Override
    public SceneActivationDirectiveHandler get() {
        // The order follows the handler constructor: sim client manager, activity manager, device
        // control handler, feed bus, and the metrics reporter last, unlike the power and ring
        // factories where it comes second.
        return new SceneActivationDirectiveHandler(simClientManagerProvider.get(), activityManagerProvider.get(), deviceControlHandlerProvider.get(), feedBusProvider.get(), metricsReporterProvider.get());
    }

    public static Factory<SceneActivationDirectiveHandler> create(Provider<SimClientManager> simClientManagerProvider, Provider<ActivityManager> activityManagerProvider, Provider<DeviceControlHandler> deviceControlHandlerProvider, Provider<IBus> feedBusProvider, Provider<IMetricsReporter> metricsReporterProvider) {
        // Static form of the constructor with the same five providers in the same order.
        return new SceneActivationDirectiveHandler_Factory(simClientManagerProvider, activityManagerProvider, deviceControlHandlerProvider, feedBusProvider, metricsReporterProvider);
    }
}
