/*
 * Runs as the platform TV input service for the set-top box. onCreate fills the injected fields
 * from the app's dependency graph. Each onCreateSession then builds a fresh StbTvInputSession from
 * those same shared objects plus its own main-looper Handler, and keeps it only if init()
 * succeeds.
 */
package com.amazon.tv.devicecontrol.tvinput.playback;

import android.media.tv.TvInputService;
import android.os.Handler;
import android.os.Looper;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.ir.ConsumerIrTransmitter;
import com.amazon.tv.devicecontrol.managers.NotificationManager;
import com.amazon.tv.devicecontrol.tvinput.channel.ChannelManager;
import com.amazon.tv.devicecontrol.tvinput.configuration.ProviderConfigurationProvider;
import com.amazon.tv.devicecontrol.tvinput.configuration.TvInputManagerWrapper;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import javax.inject.Inject;

/**
 * The TV input of the set-top box: each session passes the box's HDMI input through and tunes the
 * box by IR.
 */
public class StbTvInputService extends TvInputService {

    private static final String TAG = "StbTvInputService";

    /**
     * The fields are package-private and not final so the members injector can set them after
     * construction. They stay null until onCreate has run.
     */
    @Inject
    ChannelManager channelManager;
    @Inject
    DcsTvInputApiService dcsTvInputApiService;
    @Inject
    ProviderConfigurationProvider providerConfigurationProvider;
    @Inject
    TvInputManagerWrapper tvInputManagerWrapper;
    @Inject
    IBus feedBus;
    @Inject
    ConsumerIrTransmitter irTransmitter;
    @Inject
    NotificationManager notificationManager;
    @Inject
    IMetricsReporter metricsReporter;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection follows super.onCreate() and must finish before any session is created,
        // because onCreateSession reads every injected field.
        DependencyInitializer.current(getApplicationContext()).inject(this);
    }

    /**
     * Returns null when the session cannot start because the box has no IR path; the session has
     * then told the user why.
     */
    @Override
    public Session onCreateSession(String inputId) {
        Logger.i(TAG, "Creating session for input " + inputId);
        final StbTvInputSession session = new StbTvInputSession(this, providerConfigurationProvider, channelManager,
                dcsTvInputApiService, tvInputManagerWrapper, new Handler(Looper.getMainLooper()), feedBus,
                irTransmitter, notificationManager, metricsReporter);
        // A null return tells the platform the session could not be created.
        return session.init() ? session : null;
    }
}
