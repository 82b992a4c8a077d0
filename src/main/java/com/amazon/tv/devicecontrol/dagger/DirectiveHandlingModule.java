/*
 * Declares how to build the objects that handle incoming directives. It builds a
 * DirectiveHandlingContextFactory from device, input, activity, storage, settings and metrics
 * services, and it builds the DirectiveHandler for channel changes. Both provider methods are
 * static and the constructor is private, so the module is never instantiated and its factories
 * call the methods directly. The channel-change handler gets a channel-number transformer chosen
 * from the user's marketplace when the handler is built.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.commons.account.AmazonMarketplace;
import com.amazon.tv.devicecontrol.csmintegration.DirectiveHandlingContextFactory;
import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.devicecontrol.csmintegration.channel.IdentityChannelNumberTransformer;
import com.amazon.tv.devicecontrol.csmintegration.channel.JpChannelNumberTransformer;
import com.amazon.tv.devicecontrol.csmintegration.handler.ChangeChannelDirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.handler.DirectiveHandler;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.ota.ChannelOverrideRepository;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.remoteblaster.MicButtonTracker;
import com.amazon.tv.devicecontrol.settings.GlobalSettings;
import com.amazon.tv.devicecontrol.useraccount.UserLocationApi;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTracker;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class DirectiveHandlingModule {

    /**
     * The constructor is private so the module can only be used through its static provider
     * methods.
     */
    private DirectiveHandlingModule() {

    }

    /**
     * Forwards all seven dependencies unchanged, in the same order, to the
     * DirectiveHandlingContextFactory constructor. With no scope annotation, each request builds a
     * new context factory.
     */
    @Provides
    public static DirectiveHandlingContextFactory provideDirectiveHandlingContextFactory(
            DeviceInfo fireTvDeviceInfoProvider,
            MicButtonTracker micButtonTrackerProvider,
            ActivityManager activityManagerProvider,
            DeviceManager deviceManagerProvider,
            PreferencesStorage preferencesStorageProvider,
            GlobalSettings globalSettingsProvider,
            IMetricsReporter metricsReporterProvider
    ) {
        return new DirectiveHandlingContextFactory(
                fireTvDeviceInfoProvider,
                micButtonTrackerProvider,
                activityManagerProvider,
                deviceManagerProvider,
                preferencesStorageProvider,
                globalSettingsProvider,
                metricsReporterProvider);
    }

    /**
     * The declared return type is the general DirectiveHandler, so a request for DirectiveHandler
     * receives this ChangeChannelDirectiveHandler.
     */
    @Provides
    public static DirectiveHandler provideChangeChannelDirectiveHandler(
            SimClientManager simClientManager,
            IMetricsReporter metricsReporter,
            ActivityManager activityManager,
            DeviceManager deviceManager,
            DeviceControlHandler deviceControlHandler,
            ChannelOverrideRepository channelOverrideRepository,
            IBus feedBus,
            UserLocationApi userLocationApiProvider,
            CevicheEventTracker cevicheEventTracker
    ) {
        // The marketplace is checked once per call. A user in the JP marketplace gets
        // JpChannelNumberTransformer and anyone else gets IdentityChannelNumberTransformer, and
        // that choice is fixed for the handler built by this call.
        return new ChangeChannelDirectiveHandler(simClientManager, metricsReporter, activityManager,
                deviceManager, deviceControlHandler, channelOverrideRepository, feedBus,
                userLocationApiProvider.isUserInMarketplace(AmazonMarketplace.JP)
                        ? new JpChannelNumberTransformer()
                        : new IdentityChannelNumberTransformer(),
                cevicheEventTracker);
    }
}
