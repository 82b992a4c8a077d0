package com.amazon.tv.devicecontrol.metrics.tracker;

import com.amazon.tv.devicecontrol.util.Logger;

/**
 * Power Directive Success Tracker for FTVe. Power directive tracking is not supported; calls are
 * only logged.
 */
public class FtvePowerDirectiveSuccessTracker implements PowerDirectiveSuccessTracker {
    private static final String TAG = "FtvePowerDirectiveSuccessTracker";

    @Override
    public void startTrackingPowerOn() {
        // Only logs. No recording, no metrics and no duplicate counting happen for FTVe.
        Logger.i(TAG, "startTrackingPowerOn not supported");
    }

    @Override
    public void startTrackingPowerOff() {
        Logger.i(TAG, "startTrackingPowerOff not supported");
    }
}
