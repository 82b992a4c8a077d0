/*
 * Reports the HDMI state each time the mode changes: ECHO reports HDMI as not active and FIRE_TV
 * reports it as active. Every change is logged first, whatever its value.
 */
package com.amazon.tv.devicecontrol.dualmode.listener;

import com.amazon.tv.devicecontrol.commons.DeviceControlApi;
import com.amazon.tv.devicecontrol.dualmode.audio.HdmiStateReporter;
import com.amazon.tv.devicecontrol.dualmode.state.ModeState;
import com.amazon.tv.devicecontrol.util.Logger;

public class ReportHdmiStateOnModeChange implements DeviceControlApi.ModeListener {

    private static final String TAG = "ReportHdmiStateOnModeChange";

    private final HdmiStateReporter hdmiStateReporter;

    public ReportHdmiStateOnModeChange(HdmiStateReporter hdmiStateReporter) {
        this.hdmiStateReporter = hdmiStateReporter;
    }

    @Override
    public void onModeChanged(String newMode) {
        Logger.i(TAG, "Mode changed to: " + newMode);
        // Compares against the enum constant names. Any other string, including null, is only
        // logged and sends no report.
        if (ModeState.ECHO.name().equals(newMode)) {
            hdmiStateReporter.reportState(HdmiStateReporter.State.HDMI_NOT_ACTIVE);
        } else if (ModeState.FIRE_TV.name().equals(newMode)) {
            hdmiStateReporter.reportState(HdmiStateReporter.State.HDMI_ACTIVE);
        }
    }

    /**
     * Earcon detection completion triggers no HDMI report.
     */
    @Override
    public void onEarconDetectionComplete() {
        // Do nothing
    }
}
