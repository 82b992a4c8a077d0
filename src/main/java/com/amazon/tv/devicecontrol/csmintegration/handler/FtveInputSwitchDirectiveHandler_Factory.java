/*
 * Builds FtveInputSwitchDirectiveHandler instances for Dagger. The constructor only stores ten
 * providers. Each get() call pulls one value from every provider and passes the values to a newly
 * constructed handler. The static create method is a shorthand for the constructor that returns
 * the instance as a Factory.
 */
package com.amazon.tv.devicecontrol.csmintegration.handler;

import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.devicecontrol.dualmode.provider.ISelfAddressTracker;
import com.amazon.tv.devicecontrol.fos.InputSwitchManagerApi;
import com.amazon.tv.devicecontrol.ftvehandler.FtveInputNamesProvider;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.metrics.tracker.InputDirectiveSuccessTracker;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers rather than instances, so dependencies are fetched only when get() runs, not
 * when the factory is built.
 */
public final class FtveInputSwitchDirectiveHandler_Factory implements Factory<FtveInputSwitchDirectiveHandler> {
    private final Provider<SimClientManager> simClientManagerProvider;
    private final Provider<ActivityManager> activityManagerProvider;
    private final Provider<IMetricsReporter> metricsReporterProvider;
    private final Provider<DeviceControlHandler> deviceControlHandlerProvider;
    private final Provider<ISelfAddressTracker> selfAddressTrackerProvider;
    /**
     * Supplies the handler's deviceEventsDistributor parameter, even though the field is named for
     * a feed bus.
     */
    private final Provider<IBus> feedBusProvider;
    private final Provider<InputSwitchManagerApi> inputSwitchManagerProvider;
    /**
     * Unlike the other fields, this one has no Provider suffix. It still holds a Provider, whose
     * get() returns the FtveInputNamesProvider.
     */
    private final Provider<FtveInputNamesProvider> ftveInputNamesProvider;
    private final Provider<CevicheEventTracker> cevicheEventTrackerProvider;
    private final Provider<InputDirectiveSuccessTracker> directiveSuccessTrackerProvider;

    /**
     * Only stores the references. No provider is called here, so a provider that fails only shows
     * up when get() is invoked.
     */
    public FtveInputSwitchDirectiveHandler_Factory(
            Provider<SimClientManager> simClientManagerProvider,
            Provider<ActivityManager> activityManagerProvider,
            Provider<IMetricsReporter> metricsReporterProvider,
            Provider<DeviceControlHandler> deviceControlHandlerProvider,
            Provider<ISelfAddressTracker> selfAddressTrackerProvider,
            Provider<IBus> feedBusProvider,
            Provider<InputSwitchManagerApi> inputSwitchManagerProvider,
            Provider<FtveInputNamesProvider> ftveInputNamesProvider,
            Provider<CevicheEventTracker> cevicheEventTrackerProvider,
            Provider<InputDirectiveSuccessTracker> directiveSuccessTrackerProvider) {
        this.simClientManagerProvider = simClientManagerProvider;
        this.activityManagerProvider = activityManagerProvider;
        this.metricsReporterProvider = metricsReporterProvider;
        this.deviceControlHandlerProvider = deviceControlHandlerProvider;
        this.selfAddressTrackerProvider = selfAddressTrackerProvider;
        this.feedBusProvider = feedBusProvider;
        this.inputSwitchManagerProvider = inputSwitchManagerProvider;
        this.ftveInputNamesProvider = ftveInputNamesProvider;
        this.cevicheEventTrackerProvider = cevicheEventTrackerProvider;
        this.directiveSuccessTrackerProvider = directiveSuccessTrackerProvider;
    }

    /**
     * Calls new on every invocation, so each get() yields a separate handler object. Whether the
     * dependencies inside it are shared depends on what each provider returns.
     */
    @Override
    public FtveInputSwitchDirectiveHandler get() {
        // Arguments must follow the handler constructor's parameter order. All ten types differ,
        // so a swapped pair would fail to compile rather than wire the wrong dependency.
        return new FtveInputSwitchDirectiveHandler(simClientManagerProvider.get(),
                activityManagerProvider.get(),
                metricsReporterProvider.get(),
                deviceControlHandlerProvider.get(),
                selfAddressTrackerProvider.get(),
                feedBusProvider.get(),
                inputSwitchManagerProvider.get(),
                ftveInputNamesProvider.get(),
                cevicheEventTrackerProvider.get(),
                directiveSuccessTrackerProvider.get());
    }

    /**
     * Equivalent to calling the constructor directly, but typed as Factory so callers depend only
     * on the Dagger interface.
     */
    public static Factory<FtveInputSwitchDirectiveHandler> create(
            Provider<SimClientManager> simClientManagerProvider,
            Provider<ActivityManager> activityManagerProvider,
            Provider<IMetricsReporter> metricsReporterProvider,
            Provider<DeviceControlHandler> deviceControlHandlerProvider,
            Provider<ISelfAddressTracker> selfAddressTrackerProvider,
            Provider<IBus> feedBusProvider,
            Provider<InputSwitchManagerApi> inputSwitchManagerProvider,
            Provider<FtveInputNamesProvider> ftveInputNamesProvider,
            Provider<CevicheEventTracker> cevicheEventTrackerProvider,
            Provider<InputDirectiveSuccessTracker> directiveSuccessTrackerProvider) {
        return new FtveInputSwitchDirectiveHandler_Factory(simClientManagerProvider,
                activityManagerProvider,
                metricsReporterProvider,
                deviceControlHandlerProvider,
                selfAddressTrackerProvider,
                feedBusProvider,
                inputSwitchManagerProvider,
                ftveInputNamesProvider,
                cevicheEventTrackerProvider,
                directiveSuccessTrackerProvider);
    }
}
