/*
 * Tracks two facts reported by the TV tweak settings: whether the headphone jack is in IR mode,
 * and whether an IR extender is inserted. register installs a callback that updates one of the two
 * facts and then re-evaluates. Once both facts have been reported at least once, their logical AND
 * is forwarded to the IrExtenderStateUpdater on every later report.
 */
package com.amazon.tv.devicecontrol.receivers;

import com.amazon.tv.devicecontrol.settings.TvTweakSettings;
import com.amazon.tv.devicecontrol.settings.tvtweak.IrBlasterStateUpdateCallback;
import com.amazon.tv.devicecontrol.util.Logger;

public class FtveIrExtenderConnectionStateListener implements IrExtenderConnectionStateListener {
    private static final String TAG = "FtveIrExtenderConnectionStateListener";

    private IrExtenderStateUpdater irExtenderStateUpdater;
    private TvTweakSettings tvTweakSettings;
    private IrBlasterStateUpdateCallback callback;
    /**
     * These are boxed so that null can mean "not yet reported", which a primitive false could not
     * express.
     */
    Boolean isInserted;
    Boolean isIrMode;

    public FtveIrExtenderConnectionStateListener(IrExtenderStateUpdater irExtenderStateUpdater, TvTweakSettings tweaks) {
        this.irExtenderStateUpdater = irExtenderStateUpdater;
        tvTweakSettings = tweaks;
    }

    @Override
    public void register() {
        callback = new IrBlasterStateUpdateCallback() {
            @Override
            public void onHeadphoneJackModeChangedToIr() {
                isIrMode = true;
                onModeUpdated();
            }

            @Override
            public void onHeadphoneJackModeChangedToAudio() {
                isIrMode = false;
                onModeUpdated();
            }

            @Override
            public void onIrExtenderInsertedStateUpdate(boolean inserted) {
                isInserted = inserted;
                onModeUpdated();
            }
        };
        tvTweakSettings.registerIrBlasterChangeListener(callback);
    }

    /**
     * Does nothing if register was never called or unregister already ran. The recorded mode and
     * insertion values are kept after unregistering.
     */
    public void unregister() {
        if (callback != null) {
            tvTweakSettings.unRegisterIrBlasterChangeListener(callback);
            callback = null;
        }
    }

    void onModeUpdated() {
        // Both facts must have arrived at least once. For example, an insertion report that comes
        // before any mode report is only logged, and nothing is forwarded.
        if (isIrMode==null || isInserted==null) {
            Logger.i(TAG, "not initialized");
            return;
        }

        boolean irExtenderConnected = isIrMode && isInserted;
        Logger.i(TAG, "DCS new irExtender connected ? " + irExtenderConnected);
        irExtenderStateUpdater.onStateChanged(irExtenderConnected);
    }
}
