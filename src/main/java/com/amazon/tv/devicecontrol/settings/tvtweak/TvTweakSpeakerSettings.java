/*
 * Drives the TV's built-in speakers through an asynchronous TvTweak client in two request chains,
 * where each step starts from the success callback of the step before it. The disable chain reads
 * the audio output mode and stops if it is HDMI ARC. Otherwise it reads the speaker setting, and
 * if the speakers are on and the setting is supported, it records that they were turned off here
 * and sets them to false. The re-enable chain reads the speaker setting and sets it to true only
 * if it is off and supported, clearing the stored flag once that set succeeds. Every chain that
 * ends on a decision or on a successful set calls disconnect on the shared client.
 */
package com.amazon.tv.devicecontrol.settings.tvtweak;

import com.amazon.tv.devicecontrol.managers.BootCompleteTracker;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.tvtweak.api.SettingsRegistry;
import com.amazon.tv.tvtweak.api.enums.AudioOutputModeEnum;
import com.amazon.tv.tvtweak.client.BoolResponse;
import com.amazon.tv.tvtweak.client.EnumResponse;
import com.amazon.tv.tvtweak.client.TvTweakAsyncClient;

/**
 * Setting on-demand TvTweak
 * <p>
 * Can check and disable/enable tv built-in speaker
 * <p>
 * It disables configuration of local speaker through TvTweak
 */
public class TvTweakSpeakerSettings extends TvTweakBaseSettings {

    private static final String TAG = "TvTweakSpeakerSettings";

    /**
     * Holds the flag saying the speakers were turned off here; it is set to true just before the
     * disable request is sent and back to false only after a successful re-enable set.
     */
    private final PreferencesStorage preferencesStorage;
    /**
     * The one client that every request in both chains goes through; it is given in the
     * constructor and is also the client that disconnect() closes.
     */
    private TvTweakAsyncClient client;

    private TvTweakAsyncClient getClient() {
        return client;
    }

    public TvTweakSpeakerSettings(PreferencesStorage preferencesStorage,
                                  IMetricsReporter metricsReporter,
                                  BootCompleteTracker bootCompleteTracker,
                                  TvTweakAsyncClient client) {
        super(metricsReporter, bootCompleteTracker);
        this.preferencesStorage = preferencesStorage;
        this.client = client;
    }

    /**
     * initial call for disable TV speaker action.<br/>
     * It checks TV audio settings to decide on further actions.
     */
    public void disableTvSpeaker() {
        // The metric is counted when the read is requested, before any response arrives, so it
        // records attempts rather than outcomes.
        reportMetric(Metrics.TvTweak.DISABLE_TV_SPEAKER_GET_OUTPUT);

        getClient().getEnum(SettingsRegistry.AUDIO_OUTPUT,
                new TvTweakResponseHandler<>(new DisconnectOnErrorCallback<EnumResponse>(getClient()) {
                    @Override
                    public void handleResponseSuccess(EnumResponse enumResponse) {
                        onAudioOutputResponse(enumResponse);
                    }

                    // Reports this step's own metric first, then passes the response on to the
                    // base callback's handling; every callback in this class follows the same
                    // pattern.
                    @Override
                    protected void handleResponseUnsuccessful(EnumResponse response) {
                        TvTweakSpeakerSettings.this.reportMetric(Metrics.TvTweak.DISABLE_TV_SPEAKER_GET_OUTPUT_UNSUCCESSFUL);
                        super.handleResponseUnsuccessful(response);
                    }

                    @Override
                    protected void handleResponseFail(EnumResponse response) {
                        TvTweakSpeakerSettings.this.reportMetric(Metrics.TvTweak.DISABLE_TV_SPEAKER_GET_OUTPUT_FAIL);
                        super.handleResponseFail(response);
                    }
                }));
    }

    /**
     * Handles the successful audio-output read: converts the value to AudioOutputModeEnum, then
     * either goes on to the speaker read or ends the chain when the output is HDMI ARC.
     */
    void onAudioOutputResponse(EnumResponse enumResponse) {
        // Converts by constant name, so the client's enum value must have a constant of the same
        // name in AudioOutputModeEnum; Enum.valueOf throws IllegalArgumentException otherwise.
        final AudioOutputModeEnum outputModeEnum =
                AudioOutputModeEnum.valueOf(enumResponse.getEnumValue().getValue().name());
        Logger.i(TAG,
                "TvTweak Audio Settings response successful: "
                        + outputModeEnum);

        // Any mode other than HDMI_ARC leads on to reading the speaker setting.
        if (AudioOutputModeEnum.HDMI_ARC != outputModeEnum) {
            reportMetric(Metrics.TvTweak.DISABLE_TV_SPEAKER_GET_ENABLED);
            Logger.i(TAG, "onCheckToDisableTvSpeakerResponse");
            getClient().getBoolean(SettingsRegistry.TV_SPEAKERS,
                    new TvTweakResponseHandler<>(new DisconnectOnErrorCallback<BoolResponse>(getClient()) {
                        @Override
                        public void handleResponseSuccess(BoolResponse response) {
                            onCheckToDisableTvSpeakerResponse(response);
                        }

                        @Override
                        protected void handleResponseUnsuccessful(BoolResponse response) {
                            TvTweakSpeakerSettings.this.reportMetric(Metrics.TvTweak.DISABLE_TV_SPEAKER_GET_ENABLED_UNSUCCESSFUL);
                            super.handleResponseUnsuccessful(response);
                        }

                        @Override
                        protected void handleResponseFail(BoolResponse response) {
                            TvTweakSpeakerSettings.this.reportMetric(Metrics.TvTweak.DISABLE_TV_SPEAKER_GET_ENABLED_FAILED);
                            super.handleResponseFail(response);
                        }
                    }));
        } else {
            // Audio goes out over HDMI ARC, so the TV speakers are left as they are
            reportMetric(Metrics.TvTweak.DISABLE_TV_SPEAKER_ARC);
            disconnect();
        }
    }

    /**
     * Handles the speaker read of the disable chain; the response carries both the current value
     * and whether the setting is supported on this TV.
     */
    void onCheckToDisableTvSpeakerResponse(BoolResponse boolResponse) {
        final boolean currentSetting = boolResponse.getBoolValue();
        final boolean isSupported = boolResponse.getMetadata().isSupported();
        Logger.i(TAG,
                "TvTweak TV Speakers response successful."
                        + " Disable speaker, current : " + currentSetting
                        + ", isSupported: " + isSupported);
        // Only enabled and supported leads to a set request; for example current=true with
        // supported=false falls to the else branch and is counted under the already-disabled
        // metric, the same as current=false.
        if (currentSetting && isSupported) {
            // Stored before the set request goes out, so it does not wait on that request's
            // response.
            preferencesStorage.setTvSpeakerDisabledByDcs(true);
            reportMetric(Metrics.TvTweak.DISABLE_TV_SPEAKER_TRY_DISABLE);

            getClient().setBoolean(SettingsRegistry.TV_SPEAKERS, false,
                    new TvTweakResponseHandler<>(new DisconnectOnErrorCallback<BoolResponse>(getClient()) {
                        @Override
                        public void handleResponseSuccess(BoolResponse response) {
                            // A successful set ends the chain with a metric, a log and then a
                            // disconnect; the flag was already stored above.
                            TvTweakSpeakerSettings.this.reportMetric(Metrics.TvTweak.DISABLE_TV_SPEAKER_SUCCESS);
                            Logger.i(TAG, "TvTweak TV Speakers disabled by DCS");
                            TvTweakSpeakerSettings.this.disconnect();
                        }

                        @Override
                        protected void handleResponseUnsuccessful(BoolResponse response) {
                            TvTweakSpeakerSettings.this.reportMetric(Metrics.TvTweak.DISABLE_TV_SPEAKER_TRY_DISABLE_UNSUCCESSFUL);
                            super.handleResponseUnsuccessful(response);
                        }

                        @Override
                        protected void handleResponseFail(BoolResponse response) {
                            TvTweakSpeakerSettings.this.reportMetric(Metrics.TvTweak.DISABLE_TV_SPEAKER_TRY_DISABLE_FAILED);
                            super.handleResponseFail(response);
                        }
                    }));
        } else {
            reportMetric(Metrics.TvTweak.DISABLE_TV_SPEAKER_ALREADY_DISABLED);
            disconnect(); // nothing to do, so disconnect the client
        }
    }

    /**
     * initial call for re-enable TV speaker action.<br/>
     * It checks the current TV speaker state to decide on further actions.
     */
    public void reEnableTvSpeaker() {
        // Public entry point that just starts the re-enable chain; it does not consult the stored
        // flag, only the speaker state read back from the TV.
        checkAndReEnableTvSpeaker();
    }

    void checkAndReEnableTvSpeaker() {
        Logger.i(TAG, "checkAndReEnableTvSpeaker");

        // Unlike the disable chain, the audio output mode is not checked here; the chain starts
        // straight away with the speaker read.
        reportMetric(Metrics.TvTweak.RE_ENABLE_TV_SPEAKER_GET);
        getClient().getBoolean(SettingsRegistry.TV_SPEAKERS,
                new TvTweakResponseHandler<>(new DisconnectOnErrorCallback<BoolResponse>(getClient()) {
                    @Override
                    public void handleResponseSuccess(BoolResponse response) {
                        onTvSpeakerStateResponse(response);
                    }

                    @Override
                    protected void handleResponseUnsuccessful(BoolResponse response) {
                        TvTweakSpeakerSettings.this.reportMetric(Metrics.TvTweak.RE_ENABLE_TV_SPEAKER_GET_UNSUCCESSFUL);
                        super.handleResponseUnsuccessful(response);
                    }

                    @Override
                    protected void handleResponseFail(BoolResponse response) {
                        TvTweakSpeakerSettings.this.reportMetric(Metrics.TvTweak.RE_ENABLE_TV_SPEAKER_GET_FAILED);
                        super.handleResponseFail(response);
                    }
                }));
    }

    void onTvSpeakerStateResponse(BoolResponse boolResponse) {
        final boolean currentSetting = boolResponse.getBoolValue();
        final boolean isSupported = boolResponse.getMetadata().isSupported();

        Logger.i(TAG,
                "TvTweak TV Speakers response successful."
                        + " Enable speaker, current: " + currentSetting
                        + ", isSupported: " + isSupported);
        // Sets the speakers to true only when they are off and supported; current=true or
        // supported=false both end with the not-disabled metric and a disconnect.
        if (!currentSetting && isSupported) {
            reportMetric(Metrics.TvTweak.RE_ENABLE_TV_SPEAKER);
            getClient().setBoolean(SettingsRegistry.TV_SPEAKERS, true,
                    new TvTweakResponseHandler<>(new DisconnectOnErrorCallback<BoolResponse>(getClient()) {
                        @Override
                        public void handleResponseSuccess(BoolResponse response) {
                            onEnableTvSpeakerResponse();
                        }

                        @Override
                        protected void handleResponseUnsuccessful(BoolResponse response) {
                            TvTweakSpeakerSettings.this.reportMetric(Metrics.TvTweak.RE_ENABLE_TV_SPEAKER_UNSUCCESSFUL);
                            super.handleResponseUnsuccessful(response);
                        }

                        @Override
                        protected void handleResponseFail(BoolResponse response) {
                            TvTweakSpeakerSettings.this.reportMetric(Metrics.TvTweak.RE_ENABLE_TV_SPEAKER_FAILED);
                            super.handleResponseFail(response);
                        }
                    }));
        } else {
            reportMetric(Metrics.TvTweak.RE_ENABLE_TV_SPEAKER_NOT_DISABLED);
            disconnect(); // nothing to do, so disconnect the client
        }
    }

    /**
     * Runs after the enable set succeeds; the stored flag is cleared only here, so an unsuccessful
     * or failed set leaves it as it was.
     */
    void onEnableTvSpeakerResponse() {
        reportMetric(Metrics.TvTweak.RE_ENABLE_TV_SPEAKER_SUCCESS);
        Logger.i(TAG, "TvTweak TV Speakers re-enabled by DCS");
        preferencesStorage.setTvSpeakerDisabledByDcs(false);
        disconnect();
    }

    /**
     * Closes the shared client; called at each point where a chain finishes, either by decision or
     * after a successful set.
     */
    private void disconnect() {
        getClient().disconnect();
    }
}
