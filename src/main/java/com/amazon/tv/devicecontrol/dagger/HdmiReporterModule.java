/*
 * Chooses how HDMI state is reported. The device must support dual mode, and the audio manager
 * must be an AmazonAudioManager reporting dual-mode audio capability, to get a reporter backed by
 * that manager. Every other case gets a no-op reporter.
 */
package com.amazon.tv.devicecontrol.dagger;

import amazon.media.AmazonAudioManager;

import android.media.AudioManager;

import com.amazon.tv.devicecontrol.dualmode.audio.HdmiStateReporter;
import com.amazon.tv.devicecontrol.dualmode.audio.HdmiStateToAudioManagerReporter;
import com.amazon.tv.devicecontrol.dualmode.audio.NoOpHdmiStateReporter;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.amazon.tv.devicecontrol.util.Logger;

/**
 * Provides HdmiStateReporter.
 */
public abstract class HdmiReporterModule {
    private static final String TAG = "HdmiReportModule";

    public static HdmiStateReporter provideHdmiStateReporter(FireTvDeviceInfo fireTvDeviceInfo,
                                                      AudioManager audioManager) {
        // Checked first, so on devices without dual mode the audio manager is never inspected, and
        // that case is logged.
        if (!fireTvDeviceInfo.isDualModeSupported()) {
            Logger.i(TAG, "Dual mode not supported. " +
                    "Returning NoOpHdmiStateReporter.");
            return new NoOpHdmiStateReporter();
        }

        // Both casts pass through Object so the compiler accepts the type test and cast between
        // AudioManager and AmazonAudioManager. The && short-circuits, so
        // getDualModeAudioCapability runs only on an AmazonAudioManager.
        if (((Object) audioManager instanceof AmazonAudioManager) &&
                ((AmazonAudioManager) (Object) audioManager).getDualModeAudioCapability()) {
            return new HdmiStateToAudioManagerReporter((AmazonAudioManager) (Object) audioManager);
        } else {
            return new NoOpHdmiStateReporter();
        }
    }
}
