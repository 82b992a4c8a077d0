/*
 * Answers Device Controller Core's dual-mode queries. It gets a ModeState from DualModeManager and
 * converts it to a DccMode stamped with the time it applies to. getMode uses the current elapsed
 * time since boot, and getModeInTime uses a time the caller passes.
 */
package com.amazon.tv.devicecontrol.dcc;

import com.amazon.tv.devicecontrol.dualmode.DualModeManager;
import com.amazon.tv.devicecontrol.dualmode.state.ModeState;
import com.amazon.tv.devicecontrol.dualmode.util.CurrentTimeProvider;
import com.amazon.tv.devicecontrolcore.models.DccMode;
import com.amazon.tv.devicecontrolcore.plugins.DccDualModePlugin;

/**
 * Class used to give access to Dual Mode description on Device Controller Core.
 */
public class DccDualModePluginImpl implements DccDualModePlugin {

    private final DualModeManager dualModeManager;
    private final CurrentTimeProvider timeProvider;

    public DccDualModePluginImpl(DualModeManager dualModeManager, CurrentTimeProvider timeProvider) {
        this.dualModeManager = dualModeManager;
        this.timeProvider = timeProvider;
    }

    @Override
    public DccMode getMode() {
        ModeState state =  dualModeManager.getMode(null);
        long now = timeProvider.getElapsedTimeSinceBoot();

        return createDccMode(state, now);
    }

    public DccMode getModeInTime(long timeMillis) {
        ModeState state = dualModeManager.getMode(null, timeMillis);

        return createDccMode(state, timeMillis);
    }

    private DccMode createDccMode(ModeState mode, long timestamp) {
        DccMode dccMode = new DccMode();
        // Stored as the enum constant's name, so renaming a ModeState constant changes the string
        // the core receives.
        dccMode.setMode(mode.name());
        dccMode.setTimestampMillis(timestamp);
        return dccMode;
    }
}
