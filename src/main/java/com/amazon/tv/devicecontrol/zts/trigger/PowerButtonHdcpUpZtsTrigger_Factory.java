/*
 * Builds PowerButtonHdcpUpZtsTrigger objects for the dependency injection graph from seven
 * providers, one for each constructor argument. The providers are stored at construction and
 * queried only inside get, so the dependencies are resolved each time a trigger is requested.
 */
package com.amazon.tv.devicecontrol.zts.trigger;

import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.managers.HdcpSignalManager;
import com.amazon.tv.devicecontrol.managers.KeyPressEventManager;
import com.amazon.tv.devicecontrol.util.Debouncer;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

public final class PowerButtonHdcpUpZtsTrigger_Factory implements Factory<PowerButtonHdcpUpZtsTrigger> {
    private final Provider<KeyPressEventManager> keyPressEventManagerProvider;

    private final Provider<HdcpSignalManager> hdcpSignalManagerProvider;

    private final Provider<Debouncer> debouncerProvider;

    /**
     * Yields the HDCP settle delay wrapper; its value is read once for each get call and the new
     * trigger keeps it for as long as it exists.
     */
    private final Provider<PowerButtonHdcpUpZtsTrigger.Config> configProvider;

    private final Provider<IMetricsReporter> metricsReporterProvider;

    private final Provider<DeviceManager> deviceManagerProvider;

    /**
     * The executor goes to the base power-button trigger, which uses it to schedule removal of the
     * HDCP listener after the TV power-on delay.
     */
    private final Provider<ScheduledExecutorService> executorServiceProvider;

    public PowerButtonHdcpUpZtsTrigger_Factory(Provider<KeyPressEventManager> keyPressEventManagerProvider,
            Provider<HdcpSignalManager> hdcpSignalManagerProvider,
            Provider<Debouncer> debouncerProvider,
            Provider<PowerButtonHdcpUpZtsTrigger.Config> configProvider,
            Provider<IMetricsReporter> metricsReporterProvider,
            Provider<DeviceManager> deviceManagerProvider,
            Provider<ScheduledExecutorService> executorServiceProvider) {
        this.keyPressEventManagerProvider = keyPressEventManagerProvider;
        this.hdcpSignalManagerProvider = hdcpSignalManagerProvider;
        this.debouncerProvider = debouncerProvider;
        this.configProvider = configProvider;
        this.metricsReporterProvider = metricsReporterProvider;
        this.deviceManagerProvider = deviceManagerProvider;
        this.executorServiceProvider = executorServiceProvider;
    }

    @Override
    public PowerButtonHdcpUpZtsTrigger get() {
        // The argument order follows the trigger constructor: key-press manager, HDCP manager,
        // debouncer, config, metrics reporter, device manager, executor. All seven types differ,
        // so a swapped argument fails at compile time. Each call creates a distinct trigger.
        return new PowerButtonHdcpUpZtsTrigger(keyPressEventManagerProvider.get(), hdcpSignalManagerProvider.get(), debouncerProvider.get(), configProvider.get(), metricsReporterProvider.get(), deviceManagerProvider.get(), executorServiceProvider.get());
    }

    public static Factory<PowerButtonHdcpUpZtsTrigger> create(
            Provider<KeyPressEventManager> keyPressEventManagerProvider,
            Provider<HdcpSignalManager> hdcpSignalManagerProvider,
            Provider<Debouncer> debouncerProvider,
            Provider<PowerButtonHdcpUpZtsTrigger.Config> configProvider,
            Provider<IMetricsReporter> metricsReporterProvider,
            Provider<DeviceManager> deviceManagerProvider,
            Provider<ScheduledExecutorService> executorServiceProvider) {
        // Static entry point that wraps the same seven providers in a new factory without calling
        // any of them.
        return new PowerButtonHdcpUpZtsTrigger_Factory(keyPressEventManagerProvider, hdcpSignalManagerProvider, debouncerProvider, configProvider, metricsReporterProvider, deviceManagerProvider, executorServiceProvider);
    }
}
