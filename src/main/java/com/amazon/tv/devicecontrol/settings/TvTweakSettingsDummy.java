/*
 * No-op TvTweakSettings: every method only writes an info log line naming itself. Callbacks aren't
 * kept, so unregistering one has nothing to remove.
 */
package com.amazon.tv.devicecontrol.settings;

import com.amazon.tv.devicecontrol.settings.tvtweak.IrBlasterStateUpdateCallback;
import com.amazon.tv.devicecontrol.util.Logger;

/**
 * Used on devices without TV settings control: the speaker is left alone and no IR extender
 * state is ever reported.
 */
public class TvTweakSettingsDummy implements TvTweakSettings {
    private static final String TAG = "TvTweakSettingsDummy";

    @Override
    public void disableTvSpeaker() {
        // Nothing is changed here, so a later reEnableTvSpeaker call has nothing to undo.
        Logger.i(TAG, "disableTvSpeaker: not supported");
    }

    @Override
    public void reEnableTvSpeaker() {
        Logger.i(TAG, "reEnableTvSpeaker: not supported");
    }

    @Override
    public void registerIrBlasterChangeListener(IrBlasterStateUpdateCallback callback) {
        Logger.i(TAG, "registerIrBlasterChangeListener: not supported");
    }

    @Override
    public void unRegisterIrBlasterChangeListener(IrBlasterStateUpdateCallback callback) {
        Logger.i(TAG, "unRegisterIrBlasterChangeListener: not supported");
    }
}
