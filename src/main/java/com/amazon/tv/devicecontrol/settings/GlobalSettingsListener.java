/*
 * Reads and writes device flags in Settings.Global and turns changes of three of them into
 * listener calls. The constructor registers one content observer per watched setting. Each
 * observer re-reads the value through get() and fans it out to the matching listener list or
 * callback manager. Reads are never cached, so every query goes to the content resolver.
 */
package com.amazon.tv.devicecontrol.settings;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.amazon.tv.devicecontrol.managers.listener.CallbackManager;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * GlobalSettings kept in Settings.Global, one integer (0 or 1) per setting. It observes the HDMI
 * control, OOBE (device provisioned) and LuckyL pairing settings and tells the registered
 * listeners about changes. HDMI control and LuckyL pairing are part of the user data, so a
 * change of either schedules a user data sync.
 */
public class GlobalSettingsListener implements GlobalSettings {
    private static final String TAG = "GlobalSettingsListener";

    static final String HDMI_CONTROL_ENABLED = "hdmi_control_enabled";
    static final String OOBE_COMPLETED = Settings.Global.DEVICE_PROVISIONED;
    static final String DUAL_MODE_BEHAVIOR_MANUAL = "dual_mode_behavior_manual";
    static final String DUCK_TV_VOLUME_ON_WAKE_WORD = "duck_tv_volume_on_wake_word";
    static final String TURN_ON_TV_INPUTS = "turn_on_tv_inputs";
    static final String IR_REMOTE_CONTROL = "ir_remote_control";
    static final String BETA3_FEATURE = "beta3_feature";
    static final String LUCKY_L_PAIRED = "lucky_l_paired";

    private final ContentResolver contentResolver;
    private final UserDataSyncJobScheduler userDataSyncJobScheduler;
    /**
     * Binds the observer callbacks to the main looper, so listener methods run on the main thread
     * whichever thread changed the setting.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Copy-on-write lists let a listener register or unregister during a notification without a
     * ConcurrentModificationException. A listener added twice is called twice, and remove drops
     * only one copy.
     */
    private final List<HdmiControlChangeListener> hdmiControlChangeListeners = new CopyOnWriteArrayList<>();
    private final List<LuckyLPairedStatusListener> luckyLPairedStatusListeners = new CopyOnWriteArrayList<>();
    private final CallbackManager<OobeCompleted, Boolean> oobeCompletedCallbacks = new CallbackManager<>("OobeCompleted");

    public GlobalSettingsListener(Context context, IMetricsReporter metricsReporter,
                                  UserDataSyncJobScheduler userDataSyncJobScheduler) {
        this.contentResolver = context.getContentResolver();
        this.userDataSyncJobScheduler = userDataSyncJobScheduler;

        // Observation starts in the constructor, so changes made before any listener registers are
        // seen but reach no one.
        observe(HDMI_CONTROL_ENABLED, this::onHdmiControlChanged);
        observe(OOBE_COMPLETED, this::onOobeCompletedChanged);
        observe(LUCKY_L_PAIRED, this::onLuckyLPairedChanged);
    }

    @Override
    public boolean isHdmiControlEnabled() {
        // HDMI control counts as on when the setting is absent, while the other flags read here
        // default to off.
        return get(HDMI_CONTROL_ENABLED, true);
    }

    @Override
    public boolean isOobeCompleted() {
        return get(OOBE_COMPLETED, false);
    }

    @Override
    public boolean isDualModeBehaviorManual() {
        return get(DUAL_MODE_BEHAVIOR_MANUAL, false);
    }

    @Override
    public boolean duckTvVolumeOnWakeWord() {
        return get(DUCK_TV_VOLUME_ON_WAKE_WORD, false);
    }

    @Override
    public boolean isTurnOnTvInputs() {
        return get(TURN_ON_TV_INPUTS, false);
    }

    @Override
    public void setIrRemoteControl(boolean supported) {
        Logger.i(TAG, "set " + IR_REMOTE_CONTROL + " = " + supported);
        // This is the only write in the class; IR_REMOTE_CONTROL is not observed, so the put
        // triggers no listener or sync here.
        Settings.Global.putInt(contentResolver, IR_REMOTE_CONTROL, supported ? 1 : 0);
    }

    @Override
    public boolean isBeta3FeatureOn() {
        return get(BETA3_FEATURE, false);
    }

    @Override
    public boolean isLuckyLPaired() {
        return get(LUCKY_L_PAIRED, false);
    }

    @Override
    public void registerHdmiControlChangeListener(HdmiControlChangeListener hdmiControlChangeListener) {
        hdmiControlChangeListeners.add(hdmiControlChangeListener);
    }

    @Override
    public void unRegisterHdmiControlChangeListener(HdmiControlChangeListener hdmiControlChangeListener) {
        hdmiControlChangeListeners.remove(hdmiControlChangeListener);
    }

    @Override
    public void registerOobeCompletedListener(OobeCompleted oobeCompletedListener) {
        oobeCompletedCallbacks.registerCallback(oobeCompletedListener);
    }

    @Override
    public void unRegisterOobeCompletedListener(OobeCompleted oobeCompletedListener) {
        oobeCompletedCallbacks.unRegisterCallback(oobeCompletedListener);
    }

    @Override
    public void registerLuckyLPairedStatusListener(LuckyLPairedStatusListener luckyLPairedStatusListener) {
        luckyLPairedStatusListeners.add(luckyLPairedStatusListener);
    }

    @Override
    public void unregisterLuckyLPairedStatusListener(LuckyLPairedStatusListener luckyLPairedStatusListener) {
        luckyLPairedStatusListeners.remove(luckyLPairedStatusListener);
    }

    private void onHdmiControlChanged() {
        // onChange carries no value, so the current setting is read here. Listeners get the state
        // at dispatch time, and a notification can repeat an unchanged value.
        boolean enabled = isHdmiControlEnabled();
        Logger.i(TAG, "HDMI control changed: " + enabled);
        for (HdmiControlChangeListener listener : hdmiControlChangeListeners) {
            listener.onHdmiControlChange(enabled);
        }
        // The sync is scheduled once per notification, after every listener has returned.
        userDataSyncJobScheduler.schedule();
    }

    private void onOobeCompletedChanged() {
        boolean completed = isOobeCompleted();
        Logger.i(TAG, "OOBE completed changed: " + completed);
        // OOBE changes go through the CallbackManager instead of a list and schedule no user data
        // sync.
        oobeCompletedCallbacks.notifyCallbacks(completed);
    }

    private void onLuckyLPairedChanged() {
        boolean paired = isLuckyLPaired();
        Logger.i(TAG, "LuckyL paired changed: " + paired);
        for (LuckyLPairedStatusListener listener : luckyLPairedStatusListeners) {
            // Each listener gets exactly one of the two calls, chosen by the freshly read paired
            // state.
            if (paired) {
                listener.onLuckyLPaired();
            } else {
                listener.onLuckyLUnpaired();
            }
        }
        userDataSyncJobScheduler.schedule();
    }

    /**
     * Wraps a Runnable in a ContentObserver for one Settings.Global URI; notifyForDescendants is
     * false, so only that exact URI triggers it.
     */
    private void observe(String name, final Runnable onChange) {
        Uri uri = Settings.Global.getUriFor(name);
        contentResolver.registerContentObserver(uri, false, new ContentObserver(handler) {
            @Override
            public void onChange(boolean selfChange) {
                onChange.run();
            }
        });
    }

    private boolean get(String name, boolean defaultValue) {
        // Any nonzero stored value counts as true: 2 reads as true, 0 as false, and a missing
        // setting returns the default encoded as 1 or 0.
        return Settings.Global.getInt(contentResolver, name, defaultValue ? 1 : 0) != 0;
    }
}
