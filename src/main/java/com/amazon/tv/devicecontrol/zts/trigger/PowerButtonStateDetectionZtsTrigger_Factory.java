/*
 * Builds PowerButtonStateDetectionZtsTrigger objects for the injection graph from five providers,
 * one for each constructor argument, and queries them only inside get.
 */
package com.amazon.tv.devicecontrol.zts.trigger;

import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.managers.KeyPressEventManager;
import com.amazon.tv.devicecontrol.managers.ScreenListenerManager;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

public final class PowerButtonStateDetectionZtsTrigger_Factory implements Factory<PowerButtonStateDetectionZtsTrigger> {
    private final Provider<KeyPressEventManager> keyPressEventManagerProvider;

    private final Provider<DeviceManager> deviceManagerProvider;

    private final Provider<IMetricsReporter> metricsReporterProvider;

    private final Provider<ScreenListenerManager> screenListenerManagerProvider;

    /**
     * The executor goes to the trigger's constructor, which passes it on to the base power-button
     * trigger, where it schedules removal of the screen listener after the TV power-on delay.
     */
    private final Provider<ScheduledExecutorService> executorServiceProvider;

    public PowerButtonStateDetectionZtsTrigger_Factory(
            Provider<KeyPressEventManager> keyPressEventManagerProvider,
            Provider<DeviceManager> deviceManagerProvider,
            Provider<IMetricsReporter> metricsReporterProvider,
            Provider<ScreenListenerManager> screenListenerManagerProvider,
            Provider<ScheduledExecutorService> executorServiceProvider) {
        this.keyPressEventManagerProvider = keyPressEventManagerProvider;
        this.deviceManagerProvider = deviceManagerProvider;
        this.metricsReporterProvider = metricsReporterProvider;
        this.screenListenerManagerProvider = screenListenerManagerProvider;
        this.executorServiceProvider = executorServiceProvider;
    }

    @Override
    public PowerButtonStateDetectionZtsTrigger get() {
        // The provider order follows the trigger constructor: key-press manager, device manager,
        // metrics reporter, screen listener manager, executor. All five types differ, so a swapped
        // argument fails at compile time. Each call creates a new trigger.
        return new PowerButtonStateDetectionZtsTrigger(
                keyPressEventManagerProvider.get(), deviceManagerProvider.get(), metricsReporterProvider.get(), screenListenerManagerProvider.get(), executorServiceProvider.get());
    }

    /**
     * Static entry point that wraps the same five providers in a new factory without calling any
     * of them.
     */
    public static Factory<PowerButtonStateDetectionZtsTrigger> create(
            Provider<KeyPressEventManager> keyPressEventManagerProvider,
            Provider<DeviceManager> deviceManagerProvider,
            Provider<IMetricsReporter> metricsReporterProvider,
            Provider<ScreenListenerManager> screenListenerManagerProvider,
            Provider<ScheduledExecutorService> executorServiceProvider) {
        return new PowerButtonStateDetectionZtsTrigger_Factory(keyPressEventManagerProvider, deviceManagerProvider, metricsReporterProvider, screenListenerManagerProvider, executorServiceProvider);
    }
}
