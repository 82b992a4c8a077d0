/*
 * Reads the IR jack state once and reports it to a callback as a chain of two asynchronous reads.
 * The jack mode is read first. Only if that succeeds is the callback told IR or audio, and then
 * the inserted state is read and reported. Every step records a metric through reportMetric. An
 * unsuccessful or failed response records its own metric and disconnects the client, which ends
 * the chain.
 */
package com.amazon.tv.devicecontrol.settings.tvtweak;

import com.amazon.tv.devicecontrol.managers.BootCompleteTracker;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.tvtweak.api.SettingsRegistry;
import com.amazon.tv.tvtweak.api.enums.HeadphoneJackModeEnum;
import com.amazon.tv.tvtweak.client.BoolResponse;
import com.amazon.tv.tvtweak.client.EnumResponse;
import com.amazon.tv.tvtweak.client.TvTweakAsyncClient;

public class TvTweakIrJackSettings extends TvTweakBaseSettings {

    private static final String TAG = "TvTweakIrJackSettings";
    private TvTweakAsyncClient client;

    private TvTweakAsyncClient getClient() {
        return client;
    }

    public TvTweakIrJackSettings(IMetricsReporter metricsReporter, BootCompleteTracker bootCompleteTracker, TvTweakAsyncClient client) {
        super(metricsReporter, bootCompleteTracker);
        this.client = client;
    }

    public void getIrJackState(IrBlasterStateUpdateCallback callback) {
        Logger.i(TAG, "getJackState IrBlasterChangeListener");

        getIrMode(callback);
    }

    /**
     * Reads the jack mode setting and reports any necessary
     * changes to the callback.
     *
     * @param callback updates the IR jack mode and audio modes
     */
    void getIrMode(final IrBlasterStateUpdateCallback callback) {

        // The attempt metric is recorded before the request is sent, so each attempt is counted
        // even if no response arrives.
        reportMetric(Metrics.TvTweak.GET_IR_MODE);

        getClient().getEnum(SettingsRegistry.HEADPHONE_JACK_MODE,
                new TvTweakResponseHandler<EnumResponse>(new DisconnectOnErrorCallback<EnumResponse>(getClient()) {

                    @Override
                    public void handleResponseSuccess(EnumResponse response) {
                        handleJackModeSuccess(response, callback);
                    }

                    // Records the specific metric first, then lets the base class disconnect.
                    @Override
                    protected void handleResponseUnsuccessful(EnumResponse response) {
                        reportMetric(Metrics.TvTweak.GET_IR_MODE_UNSUCCESSFUL);
                        super.handleResponseUnsuccessful(response);
                    }

                    @Override
                    protected void handleResponseFail(EnumResponse response) {
                        reportMetric(Metrics.TvTweak.GET_IR_MODE_FAILED);
                        super.handleResponseFail(response);
                    }
                }));
    }

    void handleJackModeSuccess(EnumResponse response, IrBlasterStateUpdateCallback callback) {
        Logger.i(TAG, "TvTweak Headphone Jack Mode response successful: " + response.getEnumValue());

        // Converts by constant name from the response's enum to HeadphoneJackModeEnum.
        // Enum.valueOf throws IllegalArgumentException if the name has no matching constant.
        HeadphoneJackModeEnum hjme = HeadphoneJackModeEnum.valueOf(response.getEnumValue().getValue().name());
        // Any mode other than IR is reported as audio.
        if (HeadphoneJackModeEnum.IR.equals(hjme)) {
            callback.onHeadphoneJackModeChangedToIr();
            reportMetric(Metrics.TvTweak.GET_IR_MODE_IR);
        } else {
            callback.onHeadphoneJackModeChangedToAudio();
            reportMetric(Metrics.TvTweak.GET_IR_MODE_AUDIO);
        }

        // The inserted read starts only after a successful mode read, so the callback always hears
        // the mode before the inserted state.
        getJackInsertedState(callback);
    }

    void getJackInsertedState(final IrBlasterStateUpdateCallback callback) {
        reportMetric(Metrics.TvTweak.GET_INSERTED);

        getClient().getBoolean(SettingsRegistry.HEADPHONE_JACK_INSERTED,
                new TvTweakResponseHandler<BoolResponse>(new DisconnectOnErrorCallback<BoolResponse>(getClient()) {

                    @Override
                    public void handleResponseSuccess(BoolResponse response) {
                        handleJackInsertedSuccess(response, callback);
                    }

                    // Counts the unsuccessful inserted read, then disconnects through the base
                    // class.
                    @Override
                    protected void handleResponseUnsuccessful(BoolResponse response) {
                        reportMetric(Metrics.TvTweak.GET_INSERTED_UNSUCCESSFUL);
                        super.handleResponseUnsuccessful(response);
                    }

                    @Override
                    protected void handleResponseFail(BoolResponse response) {
                        reportMetric(Metrics.TvTweak.GET_INSERTED_FAILED);
                        super.handleResponseFail(response);
                    }
                }));
    }

    void handleJackInsertedSuccess(BoolResponse response, IrBlasterStateUpdateCallback callback) {
        boolean inserted = response.getBoolValue();

        // Records INSERTED or NOT_INSERTED before telling the callback.
        reportMetric(inserted ? Metrics.TvTweak.INSERTED : Metrics.TvTweak.NOT_INSERTED);

        Logger.i(TAG, "TvTweak Headphone Jack Inserted response successful: " + inserted);
        callback.onIrExtenderInsertedStateUpdate(inserted);
    }
}
