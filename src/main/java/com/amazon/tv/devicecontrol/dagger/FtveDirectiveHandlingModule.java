/*
 * Dagger module that chooses the concrete classes used for directive handling. One method binds
 * DirectiveHandlingContextFactory to FtveDirectiveHandlingContextFactory, passing its seven
 * dependencies straight through. The other picks one of three DirectiveHandler classes from two
 * FireTvDeviceInfo flags, so which handler the graph injects depends on the device the code runs
 * on. Both methods are static, so Dagger calls them without a module instance. Neither has a scope
 * annotation, so each request builds a new object.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;
import android.media.tv.TvInputManager;

import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.commons.account.AmazonMarketplace;
import com.amazon.tv.devicecontrol.csmintegration.DirectiveHandlingContextFactory;
import com.amazon.tv.devicecontrol.csmintegration.FtveDirectiveHandlingContextFactory;
import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.devicecontrol.csmintegration.channel.IdentityChannelNumberTransformer;
import com.amazon.tv.devicecontrol.csmintegration.channel.JpChannelNumberTransformer;
import com.amazon.tv.devicecontrol.csmintegration.handler.ChangeChannelDirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.handler.DirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.handler.FtveChannelChangeDirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.handler.FtveTargetedChannelChangeDirectiveHandler;
import com.amazon.tv.devicecontrol.ftvehandler.TargetActivityInputUriProvider;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.ota.ChannelOverrideRepository;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.remoteblaster.MicButtonTracker;
import com.amazon.tv.devicecontrol.settings.GlobalSettings;
import com.amazon.tv.devicecontrol.tvinput.channel.ChannelManager;
import com.amazon.tv.devicecontrol.tvinput.configuration.TvInputManagerWrapper;
import com.amazon.tv.devicecontrol.useraccount.UserLocationApi;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTracker;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class FtveDirectiveHandlingModule {

    FtveDirectiveHandlingModule() {
    }

    /**
     * Returns the interface type, so code that injects DirectiveHandlingContextFactory receives
     * the Ftve implementation without naming it.
     */
    @Provides
    public static DirectiveHandlingContextFactory provideDirectiveHandlingContextFactory(DeviceInfo deviceInfo,
                                                                                  MicButtonTracker micButtonTracker,
                                                                                  ActivityManager activityManager,
                                                                                  DeviceManager deviceManager,
                                                                                  PreferencesStorage preferencesStorage,
                                                                                  GlobalSettings globalSettings,
                                                                                  IMetricsReporter metricsReporter) {
        return new FtveDirectiveHandlingContextFactory(
                deviceInfo,
                micButtonTracker,
                activityManager,
                deviceManager,
                preferencesStorage,
                globalSettings,
                metricsReporter);
    }

    //High parameter count is no problem for the generated dagger sources
    @SuppressWarnings("squid:S107")
    @Provides
    public static DirectiveHandler provideChangeChannelDirectiveHandler(final SimClientManager simClientManager,
                                                                 final IMetricsReporter metricsReporter,
                                                                 final ActivityManager activityManager,
                                                                 final DeviceManager deviceManager,
                                                                 final DeviceControlHandler deviceControlHandler,
                                                                 final ChannelOverrideRepository channelOverrideRepository,
                                                                 final IBus feedBus,
                                                                 final UserLocationApi userLocationApi,
                                                                 final Context context,
                                                                 final TvInputManager tvInputManager,
                                                                 final ChannelManager channelManager,
                                                                 final FireTvDeviceInfo fireTvDeviceInfo,
                                                                 final CevicheEventTracker cevicheEventTracker) {
        // Dagger resolves all thirteen dependencies before this body runs, even those the chosen
        // branch ignores. For example, deviceControlHandler and feedBus are used only by the last
        // branch, and tvInputManager only by the first.
        final DirectiveHandler directiveHandler;

        // The order of the checks matters: if STB live support and automatic live TV are both
        // reported, the STB-live handler wins and the targeted handler is never built.
        if (fireTvDeviceInfo.isStbLiveSupportEnabled()) {
            // Reaches TV inputs through a new TvInputManagerWrapper around the platform
            // TvInputManager rather than through the raw manager.
            directiveHandler = new FtveChannelChangeDirectiveHandler(
                    simClientManager,
                    metricsReporter,
                    context,
                    new TvInputManagerWrapper(tvInputManager),
                    channelManager,
                    cevicheEventTracker);
        } else if (fireTvDeviceInfo.isAutomaticLiveTvSupported()) {
            // Taken only when STB live support is off and automatic live TV is supported. It gets
            // a fresh TargetActivityInputUriProvider plus the activity and device managers.
            directiveHandler = new FtveTargetedChannelChangeDirectiveHandler(
                    simClientManager,
                    metricsReporter,
                    context,
                    new TargetActivityInputUriProvider(),
                    channelManager,
                    cevicheEventTracker,
                    activityManager,
                    deviceManager);
        } else {
            // Fallback when neither flag is set. The channel number transformer is chosen once,
            // here: a user in the JP marketplace gets JpChannelNumberTransformer and anyone else
            // gets IdentityChannelNumberTransformer. A later change of marketplace does not affect
            // a handler that is already built.
            directiveHandler = new ChangeChannelDirectiveHandler(
                    simClientManager,
                    metricsReporter,
                    activityManager,
                    deviceManager,
                    deviceControlHandler,
                    channelOverrideRepository,
                    feedBus,
                    userLocationApi.isUserInMarketplace(AmazonMarketplace.JP) ? new JpChannelNumberTransformer() : new IdentityChannelNumberTransformer(),
                    cevicheEventTracker
            );
        }

        // Every branch constructs an object, so the non-null check in the matching factory never
        // fails for this method.
        return directiveHandler;
    }
}
