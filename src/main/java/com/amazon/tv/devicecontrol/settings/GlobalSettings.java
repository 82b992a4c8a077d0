/*
 * Contract for reading device-wide settings and for watching three of them: HDMI control, setup
 * completion and the pairing state named LuckyL. Each watcher type has a matching register and
 * unregister method, and one setter lets callers record IR remote support.
 */
package com.amazon.tv.devicecontrol.settings;

import com.amazon.tv.devicecontrol.managers.listener.CallbackManager;

public interface GlobalSettings {
    boolean isHdmiControlEnabled();

    boolean isOobeCompleted();

    boolean isDualModeBehaviorManual();

    boolean duckTvVolumeOnWakeWord();

    boolean isTurnOnTvInputs();

    void setIrRemoteControl(boolean supported);

    boolean isBeta3FeatureOn();

    boolean isLuckyLPaired();

    /**
     * A listener added here gets the new HDMI control state as a boolean; remove it with
     * unRegisterHdmiControlChangeListener.
     */
    void registerHdmiControlChangeListener(HdmiControlChangeListener hdmiControlChangeListener);

    interface HdmiControlChangeListener {
        void onHdmiControlChange(boolean isChecked);
    }

    void unRegisterHdmiControlChangeListener(HdmiControlChangeListener hdmiControlChangeListener);

    void registerOobeCompletedListener(OobeCompleted oobeCompletedListener);

    /**
     * Reuses the callback manager's value-change contract, so listeners get the OOBE completion
     * state as a Boolean.
     */
    interface OobeCompleted extends CallbackManager.ValueChange<Boolean> {
    }

    void unRegisterOobeCompletedListener(OobeCompleted oobeCompletedListener);

    void registerLuckyLPairedStatusListener(LuckyLPairedStatusListener luckyLPairedStatusListener);

    /**
     * Pairing and unpairing arrive as two separate callbacks with no argument.
     */
    interface LuckyLPairedStatusListener {
        void onLuckyLPaired();

        void onLuckyLUnpaired();
    }

    void unregisterLuckyLPairedStatusListener(LuckyLPairedStatusListener luckyLPairedStatusListener);
}
