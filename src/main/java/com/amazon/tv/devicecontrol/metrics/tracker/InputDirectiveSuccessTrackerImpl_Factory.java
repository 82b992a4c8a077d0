/*
 * Dagger Factory that builds InputDirectiveSuccessTrackerImpl from seven providers, one per
 * constructor dependency. The providers are stored at construction and only queried inside get(),
 * so every dependency is resolved at the moment an instance is built. The static create method and
 * the constructor are interchangeable ways to obtain the factory.
 */
package com.amazon.tv.devicecontrol.metrics.tracker;

import com.amazon.tv.devicecontrol.dualmode.provider.ISelfAddressTracker;
import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.managers.HdcpSignalManager;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InputDirectiveSuccessTrackerImpl_Factory implements Factory<InputDirectiveSuccessTrackerImpl> {

    /**
     * Each provider maps to one constructor parameter by its position in get();
     * currentTimeProvider here is a Provider of the time provider, not the time provider itself.
     */
    private final Provider<HdcpSignalManager> hdcpStateManagerProvider;

    private final Provider<ICurrentTimeProvider> currentTimeProvider;

    private final Provider<IMetricsReporter> metricsReporterProvider;

    private final Provider<ISelfAddressTracker> selfAddressTrackerProvider;

    private final Provider<HdmiCecApi> hdmiCecApiProvider;

    private final Provider<DeviceManager> deviceManagerProvider;

    private final Provider<InputDirectiveSuccessAggregator> metricsAggregatorProvider;

    /**
     * Keeps the providers without calling them; nothing is resolved until get().
     */
    public InputDirectiveSuccessTrackerImpl_Factory(Provider<HdcpSignalManager> hdcpStateManagerProvider, Provider<ICurrentTimeProvider> currentTimeProvider, Provider<IMetricsReporter> metricsReporterProvider, Provider<ISelfAddressTracker> selfAddressTrackerProvider, Provider<HdmiCecApi> hdmiCecApiProvider, Provider<DeviceManager> deviceManagerProvider, Provider<InputDirectiveSuccessAggregator> metricsAggregatorProvider) {
        this.hdcpStateManagerProvider = hdcpStateManagerProvider;
        this.currentTimeProvider = currentTimeProvider;
        this.metricsReporterProvider = metricsReporterProvider;
        this.selfAddressTrackerProvider = selfAddressTrackerProvider;
        this.hdmiCecApiProvider = hdmiCecApiProvider;
        this.deviceManagerProvider = deviceManagerProvider;
        this.metricsAggregatorProvider = metricsAggregatorProvider;
    }

    @Override
    public InputDirectiveSuccessTrackerImpl get() {
        // Each call builds a new tracker, and because its constructor registers HDCP and
        // active-source listeners, each call adds another pair of listeners to whatever managers
        // the providers return. Argument order must match the constructor, where deviceManager
        // comes before the aggregator.
        return new InputDirectiveSuccessTrackerImpl(hdcpStateManagerProvider.get(), currentTimeProvider.get(), metricsReporterProvider.get(), selfAddressTrackerProvider.get(), hdmiCecApiProvider.get(), deviceManagerProvider.get(), metricsAggregatorProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor; the seven providers are passed through
     * unchanged and in the same order.
     */
    public static Factory<InputDirectiveSuccessTrackerImpl> create(Provider<HdcpSignalManager> hdcpStateManagerProvider,
                                                                   Provider<ICurrentTimeProvider> currentTimeProvider,
                                                                   Provider<IMetricsReporter> metricsReporterProvider,
                                                                   Provider<ISelfAddressTracker> selfAddressTrackerProvider,
                                                                   Provider<HdmiCecApi> hdmiCecApiProvider,
                                                                   Provider<DeviceManager> deviceManagerProvider,
                                                                   Provider<InputDirectiveSuccessAggregator> metricsAggregatorProvider) {
        return new InputDirectiveSuccessTrackerImpl_Factory(hdcpStateManagerProvider, currentTimeProvider, metricsReporterProvider, selfAddressTrackerProvider, hdmiCecApiProvider, deviceManagerProvider,metricsAggregatorProvider);
    }
}
