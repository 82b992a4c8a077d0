/*
 * Builds FtveTargetedChannelChangeDirectiveHandler instances for Dagger from eight providers. The
 * constructor stores the providers. Each get() fetches one value from every provider and
 * constructs a new handler. The static create method wraps the constructor and returns the result
 * as a Factory.
 */
package com.amazon.tv.devicecontrol.csmintegration.handler;

import android.content.Context;

import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.devicecontrol.ftvehandler.InputUriProvider;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.tvinput.channel.ChannelManager;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Stores providers, not instances, so nothing is resolved until get() is called.
 */
public final class FtveTargetedChannelChangeDirectiveHandler_Factory implements Factory<FtveTargetedChannelChangeDirectiveHandler> {
    private final Provider<SimClientManager> simClientManagerProvider;
    private final Provider<IMetricsReporter> metricsReporterProvider;
    /**
     * The Context provider is passed through to the handler's superclass, which needs it.
     */
    private final Provider<Context> contextProvider;
    /**
     * Like ftveInputNamesProvider in the input-switch factory, this field has no Provider suffix
     * but still holds a Provider.
     */
    private final Provider<InputUriProvider> inputUriProvider;
    private final Provider<ChannelManager> channelManagerProvider;
    private final Provider<CevicheEventTracker> cevicheEventTrackerProvider;
    private final Provider<ActivityManager> activityManagerProvider;
    private final Provider<DeviceManager> deviceManagerProvider;

    /**
     * Only assigns fields and calls no provider, so building the factory does not create any
     * dependency.
     */
    public FtveTargetedChannelChangeDirectiveHandler_Factory(
            Provider<SimClientManager> simClientManagerProvider,
            Provider<IMetricsReporter> metricsReporterProvider,
            Provider<Context> contextProvider,
            Provider<InputUriProvider> inputUriProvider,
            Provider<ChannelManager> channelManagerProvider,
            Provider<CevicheEventTracker> cevicheEventTrackerProvider,
            Provider<ActivityManager> activityManagerProvider,
            Provider<DeviceManager> deviceManagerProvider) {
        this.simClientManagerProvider = simClientManagerProvider;
        this.metricsReporterProvider = metricsReporterProvider;
        this.contextProvider = contextProvider;
        this.inputUriProvider = inputUriProvider;
        this.channelManagerProvider = channelManagerProvider;
        this.cevicheEventTrackerProvider = cevicheEventTrackerProvider;
        this.activityManagerProvider = activityManagerProvider;
        this.deviceManagerProvider = deviceManagerProvider;
    }

    /**
     * Constructs a new handler on every call, so each caller gets a separate object.
     */
    @Override
    public FtveTargetedChannelChangeDirectiveHandler get() {
        // Order follows the handler constructor: the six superclass arguments come first and the
        // two managers last. Every parameter type differs, so a misordered argument fails to
        // compile.
        return new FtveTargetedChannelChangeDirectiveHandler(simClientManagerProvider.get(),
                metricsReporterProvider.get(),
                contextProvider.get(),
                inputUriProvider.get(),
                channelManagerProvider.get(),
                cevicheEventTrackerProvider.get(),
                activityManagerProvider.get(),
                deviceManagerProvider.get());
    }

    /**
     * Same as calling the constructor, but typed as Factory for callers that only know the Dagger
     * interface.
     */
    public static Factory<FtveTargetedChannelChangeDirectiveHandler> create(
            Provider<SimClientManager> simClientManagerProvider,
            Provider<IMetricsReporter> metricsReporterProvider,
            Provider<Context> contextProvider,
            Provider<InputUriProvider> inputUriProvider,
            Provider<ChannelManager> channelManagerProvider,
            Provider<CevicheEventTracker> cevicheEventTrackerProvider,
            Provider<ActivityManager> activityManagerProvider,
            Provider<DeviceManager> deviceManagerProvider) {
        return new FtveTargetedChannelChangeDirectiveHandler_Factory(simClientManagerProvider,
                metricsReporterProvider,
                contextProvider,
                inputUriProvider,
                channelManagerProvider,
                cevicheEventTrackerProvider,
                activityManagerProvider,
                deviceManagerProvider);
    }
}
