/*
 * Passes HDMI activity to the audio manager as an integer hint: reportState maps HDMI_ACTIVE to 1
 * and any other state to 0, then setHdmiOutState calls setHdmiOutStateHint. Failures never reach
 * the caller: a nonzero return is logged as a warning, and any exception is logged and swallowed.
 */
package com.amazon.tv.devicecontrol.dualmode.audio;

import amazon.media.AmazonAudioManager;

import com.amazon.tv.devicecontrol.util.Logger;

public class HdmiStateToAudioManagerReporter implements HdmiStateReporter {

    private static final String TAG = "HdmiStateToAudioManagerReporter";

    private final AmazonAudioManager audioManager;

    public HdmiStateToAudioManagerReporter(final AmazonAudioManager audioManager) {
        this.audioManager = audioManager;
    }

    @Override
    public void reportState(final State state) {
        Logger.i(TAG, "Reporting HDMI state: " + state.name());
        try {
            // HDMI_NOT_ACTIVE is not tested by name, so every state other than HDMI_ACTIVE sends
            // 0.
            if (State.HDMI_ACTIVE.equals(state)) {
                setHdmiOutState(1);
            } else {
                setHdmiOutState(0);
            }
        } catch (final Exception e) {
            Logger.wtf(TAG, "HdmiOutState not supported on device on which dual mode is used!");
            Logger.e(TAG, e.getMessage());
        }
    }

    private void setHdmiOutState(final int hdmiOutState) {
        final int result = audioManager.setHdmiOutStateHint(hdmiOutState);

        // Zero is treated as success, and any other value is logged as the error number. Nothing
        // is retried or thrown.
        if (result != 0) {
            Logger.w(TAG, "Failed to set HDMI state to audio manager. Errno: " + result);
        }
    }
}
