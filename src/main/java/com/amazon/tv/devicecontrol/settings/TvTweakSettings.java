/*
 * Interface for TV speaker control and IR blaster state callbacks; disable and re-enable form a
 * pair, as do register and unregister.
 */
package com.amazon.tv.devicecontrol.settings;

import com.amazon.tv.devicecontrol.settings.tvtweak.IrBlasterStateUpdateCallback;

/**
 * TV settings that this service changes or listens to: the TV speaker and the IR extender jack.
 */
public interface TvTweakSettings {
    void disableTvSpeaker();

    void reEnableTvSpeaker();

    void registerIrBlasterChangeListener(IrBlasterStateUpdateCallback callback);

    void unRegisterIrBlasterChangeListener(IrBlasterStateUpdateCallback callback);
}
