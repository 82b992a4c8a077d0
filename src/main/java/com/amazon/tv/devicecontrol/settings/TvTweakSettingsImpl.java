/*
 * Sends TV speaker and IR-extender requests to TV Tweak. Each public operation opens a new
 * connection through connectAndExecute and passes a ConnectedCallback. Once connected, that
 * callback hands the client to a settings helper; if the connection is skipped, it records a
 * metric or, for IR, assumes IR mode. Speaker and jack-state helpers are built fresh for every
 * connection. The IR jack listener helper is shared: it is created on the first connect, reused by
 * later registrations, then disconnected and cleared when its last callback unregisters.
 */
package com.amazon.tv.devicecontrol.settings;

import android.content.Context;

import com.amazon.tv.devicecontrol.managers.BootCompleteTracker;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.repository.crash.ResourceAvailabilityTracker;
import com.amazon.tv.devicecontrol.settings.tvtweak.IrBlasterStateUpdateCallback;
import com.amazon.tv.devicecontrol.settings.tvtweak.TvTweakIrJackListenerSettings;
import com.amazon.tv.devicecontrol.settings.tvtweak.TvTweakIrJackSettings;
import com.amazon.tv.devicecontrol.settings.tvtweak.TvTweakSpeakerSettings;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.tvtweak.client.TvTweakAsyncClient;

/**
 * Implementation of tv tweak settings
 */
public class TvTweakSettingsImpl implements TvTweakSettings {

    private static final String TAG = "TvTweakSettings";

    private final Context context;
    private final PreferencesStorage preferencesStorage;
    private final IMetricsReporter metricsReporter;
    private final DeviceInfo deviceInfo;
    private final BootCompleteTracker bootCompleteTracker;
    private final ResourceAvailabilityTracker resourceAvailabilityTracker;

    /**
     * Null until an IR registration connects, and null again after the last listener unregisters.
     * It is read and written only inside the synchronized methods below, so creating it and
     * clearing it take the same lock on this object.
     */
    protected TvTweakIrJackListenerSettings tvTweakIrJackListenerSetting;

    public TvTweakSettingsImpl(Context context,
                        PreferencesStorage preferencesStorage,
                        DeviceInfo deviceInfo,
                        IMetricsReporter metricsReporter,
                        BootCompleteTracker bootCompleteTracker,
                        ResourceAvailabilityTracker resourceAvailabilityTracker) {

        this.context = context;
        this.preferencesStorage = preferencesStorage;
        this.deviceInfo = deviceInfo;
        this.metricsReporter = metricsReporter;
        this.bootCompleteTracker = bootCompleteTracker;
        this.resourceAvailabilityTracker = resourceAvailabilityTracker;
    }

    @Override
    public void disableTvSpeaker() {
        Logger.i(TAG, "disable TV Speaker");
        // Unlike re-enabling, disabling checks no stored flag, so a connection is attempted on
        // every call.
        connectAndExecute(new TvTweakConnection.ConnectedCallback() {

            @Override
            public void onConnected(TvTweakAsyncClient client) {
                getSpeakerSettings(client).disableTvSpeaker();
            }

            @Override
            public void onConnectionSkipped() {
                metricsReporter.recordCounterMetric(Metrics.TvTweak.DISABLE_SPEAKER_SKIPPED);
            }
        });
    }

    @Override
    public void reEnableTvSpeaker() {
        Logger.i(TAG, "re-enable TV speaker");
        // Re-enables only when the stored flag says the speaker was disabled here. Otherwise it
        // opens no connection and only counts the call as not needed.
        if (preferencesStorage.isTvSpeakerDisabledByDcs()) {
            connectAndExecute(new TvTweakConnection.ConnectedCallback() {
                @Override
                public void onConnected(TvTweakAsyncClient client) {
                    getSpeakerSettings(client).reEnableTvSpeaker();
                }

                @Override
                public void onConnectionSkipped() {
                    metricsReporter.recordCounterMetric(Metrics.TvTweak.ENALBE_SPEAKER_SKIPPED);
                }
            });
        } else {
            metricsReporter.recordCounterMetric(Metrics.TvTweak.RE_ENABLE_TV_SPEAKER_NOT_NEEDED);
        }
    }

    @Override
    public void registerIrBlasterChangeListener(final IrBlasterStateUpdateCallback callback) {
        // Devices without IR extender support get an immediate, synchronous answer with no
        // connection: the extender is not inserted and the jack is in audio mode.
        if (deviceInfo.isIrExtenderSupported()) {
            connectAndExecute(getConnectionCallback(callback));
        } else {
            Logger.i(TAG, "Ir extender not supported");
            callback.onIrExtenderInsertedStateUpdate(false);
            callback.onHeadphoneJackModeChangedToAudio();
        }
    }

    /**
     * Once connected, the callback is subscribed to future jack events first and then gets a
     * one-off read of the current mode and inserted state, so it receives both the initial state
     * and later changes.
     */
    TvTweakConnection.ConnectedCallback getConnectionCallback(final IrBlasterStateUpdateCallback callback) {
        return new TvTweakConnection.ConnectedCallback() {
            @Override
            public void onConnected(TvTweakAsyncClient client) {
                Logger.i(TAG, "register IR blaster change listener");
                getIrJackListenerSettings(client).registerIrBlasterChangeListener(callback);
                getIrJackSettings(client).getIrJackState(callback);
            }

            @Override
            public void onConnectionSkipped() {
                // A skipped connection on a device that supports IR is reported as extender
                // inserted and jack in IR mode.
                Logger.i(TAG, "TvTweak fallback as IR is supported");
                metricsReporter.recordCounterMetric((Metrics.TvTweak.FALLBACK_TO_IR_SUPPORTED));
                callback.onIrExtenderInsertedStateUpdate(true);
                callback.onHeadphoneJackModeChangedToIr();
            }
        };
    }

    @Override
    public void unRegisterIrBlasterChangeListener(IrBlasterStateUpdateCallback callback) {
        // Unsupported devices never registered a listener, so there is nothing to undo for them.
        if (deviceInfo.isIrExtenderSupported()) {
            Logger.i(TAG, "unregisetr IR blaster listener");
            unregisterListener(callback);
        }
    }

    /**
     * Does nothing when no helper exists. The helper returns true only when removing the callback
     * left its list empty. In that case its client is disconnected and the field is cleared, so
     * the next registration builds a new helper on a new client.
     */
    private synchronized void unregisterListener(IrBlasterStateUpdateCallback callback) {
        if (tvTweakIrJackListenerSetting == null) {
            return;
        }

        if (tvTweakIrJackListenerSetting.unRegisterIrBlasterChangeListener(callback)) {
            Logger.i(TAG, "no more listeners");
            tvTweakIrJackListenerSetting.getClient().disconnect();
            tvTweakIrJackListenerSetting = null;
        }
    }

    /**
     * When a helper already exists, it is returned as-is, still bound to the client it was created
     * with; the client passed in is not stored.
     */
    synchronized TvTweakIrJackListenerSettings getIrJackListenerSettings(TvTweakAsyncClient client) {
        if (tvTweakIrJackListenerSetting == null) {
            tvTweakIrJackListenerSetting = new TvTweakIrJackListenerSettings(metricsReporter, client);
        }
        return tvTweakIrJackListenerSetting;
    }

    TvTweakIrJackSettings getIrJackSettings(TvTweakAsyncClient client) {
        return new TvTweakIrJackSettings(metricsReporter, bootCompleteTracker, client);
    }

    TvTweakSpeakerSettings getSpeakerSettings(TvTweakAsyncClient client) {
        return new TvTweakSpeakerSettings(preferencesStorage, metricsReporter, bootCompleteTracker, client);
    }

    /**
     * Builds a new TvTweakConnection for every call. The method is protected, so subclasses can
     * replace how connections are made.
     */
    protected void connectAndExecute(TvTweakConnection.ConnectedCallback connectedCallback) {
        new TvTweakConnection(context, resourceAvailabilityTracker).connectAndExecute(connectedCallback);
    }
}
