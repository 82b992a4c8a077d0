/*
 * Fans TV Tweak setting-change events out to a list of IR-blaster callbacks that share one client.
 * The object subscribes itself to the client's event bus when the first callback is added and
 * unsubscribes when the last one is removed. Each event is checked for a headphone jack mode
 * change and an inserted-state change, and every callback is told about each one. The list is
 * guarded by its own monitor, because registration and event delivery can run on different
 * threads.
 */
package com.amazon.tv.devicecontrol.settings.tvtweak;

import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.tvtweak.EnumSettingValue;
import com.amazon.tv.tvtweak.api.SettingsChangeEvent;
import com.amazon.tv.tvtweak.api.SettingsRegistry;
import com.amazon.tv.tvtweak.api.enums.HeadphoneJackModeEnum;
import com.amazon.tv.tvtweak.client.TvTweakAsyncClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TvTweakIrJackListenerSettings {

    private static final String TAG = "TvTweakIrJackListenerSettings";
    private IMetricsReporter metricsReporter;
    private final TvTweakAsyncClient client;

    /**
     * Duplicates are allowed. Each remove drops one matching entry.
     */
    private final List<IrBlasterStateUpdateCallback> callbacks = new ArrayList<IrBlasterStateUpdateCallback>();

    public TvTweakAsyncClient getClient() {
        return client;
    }

    public TvTweakIrJackListenerSettings(IMetricsReporter metricsReporter, TvTweakAsyncClient client) {
        this.metricsReporter = metricsReporter;
        this.client = client;
    }

    public void registerIrBlasterChangeListener(IrBlasterStateUpdateCallback callback) {
        Logger.i(TAG, "registering IrBlasterChangeListener");
        // Only the registration that finds the list empty subscribes, so the object is never
        // subscribed twice while it has listeners.
        if (addCallback(callback)) {

            Logger.i(TAG, "First callback, RegisterWithEventBus");
            getClient().RegisterWithEventBus(this);

            Logger.i(TAG, "registered IrBlasterChangeListener");
        }
    }

    /**
     * Returns whether the list was empty before this callback was added.
     */
    private boolean addCallback(IrBlasterStateUpdateCallback callback) {
        synchronized (callbacks) {
            boolean first = callbacks.isEmpty();
            callbacks.add(callback);
            return first;
        }
    }

    /**
     * EventBus delivers these events on the main thread, so the callbacks run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingsChange(SettingsChangeEvent event) {
        Logger.d(TAG, "onSettingsChange: " + Arrays.toString(event.getChangedSettingValues().entrySet().toArray()));

        onSettingsStateChange(event);
    }

    /**
     * Listener for TV Tweak setting changes when OZ is registered to
     * main thread EventBus to receive TV Tweak setting change events.
     *
     * @param event The event to check if the jack mode has changed.
     */
    void onSettingsStateChange(SettingsChangeEvent event) {
        // A missing or non-enum value fails the instanceof check, so events that do not change the
        // jack mode are skipped.
        Object headphoneJackModeSetting = event.getChangedSettingValues().get(SettingsRegistry.HEADPHONE_JACK_MODE);

        if (headphoneJackModeSetting instanceof EnumSettingValue) {
            EnumSettingValue enumSettingValue = (EnumSettingValue) headphoneJackModeSetting;
            Logger.i(TAG, "Jack mode changed to: " + enumSettingValue);
            onIrExtenderModeChanged(
                    (HeadphoneJackModeEnum) enumSettingValue.getValue());
        }


        Object headphoneJackInsertedSetting = event.getChangedSettingValues().get(SettingsRegistry.HEADPHONE_JACK_INSERTED);

        // Unlike the mode metric, the plug or unplug counter is recorded once per event, not once
        // per callback.
        if (headphoneJackInsertedSetting instanceof Boolean && headphoneJackInsertedSetting != null) {
            Logger.i(TAG, "Jack inserted state changed to: " + headphoneJackInsertedSetting);

            Boolean inserted = (Boolean) headphoneJackInsertedSetting;

            metricsReporter.recordCounterMetric(Boolean.TRUE.equals(inserted) ? Metrics.TvTweak.CHANGE_PLUGGED : Metrics.TvTweak.CHANGE_UNPLUGGED);
            onIrExtenderInsertedInsertedChanged(inserted);
        }

    }

    /**
     * Anything other than IR counts as audio mode. The metric is recorded inside the loop, so with
     * two registered callbacks a single IR change counts CHANGE_IR_MODE twice. Callbacks run while
     * the list lock is held.
     */
    private void onIrExtenderModeChanged(HeadphoneJackModeEnum hjme) {
        synchronized (callbacks) {
            for (IrBlasterStateUpdateCallback callback : callbacks) {
                if (HeadphoneJackModeEnum.IR.equals(hjme)) {
                    metricsReporter.recordCounterMetric(Metrics.TvTweak.CHANGE_IR_MODE);
                    callback.onHeadphoneJackModeChangedToIr();
                } else {
                    metricsReporter.recordCounterMetric(Metrics.TvTweak.CHANGE_AUDIO_MODE);
                    callback.onHeadphoneJackModeChangedToAudio();
                }
            }
        }
    }

    private void onIrExtenderInsertedInsertedChanged(boolean inserted) {
        synchronized (callbacks) {
            for (IrBlasterStateUpdateCallback callback : callbacks) {
                callback.onIrExtenderInsertedStateUpdate(inserted);
            }
        }
    }

    /**
     * Returns true only when this removal leaves the list empty. For example, with two callbacks
     * registered, the first removal returns false and the second returns true and unsubscribes
     * from the bus. On an already empty list it returns false and changes nothing.
     */
    public boolean unRegisterIrBlasterChangeListener(IrBlasterStateUpdateCallback callback) {
        boolean last = false;
        synchronized (callbacks) {
            if (!callbacks.isEmpty()) {
                callbacks.remove(callback);
                last = callbacks.isEmpty();
            }
        }

        if (last && getClient() != null) {
            Logger.i(TAG, "unregister jack mode listener");
            getClient().UnregisterWithEventBus(this);
        }

        return last;
    }
}
