/*
 * Debouncer that does no debouncing: each addListener call logs its arguments and calls onSettled
 * at once on the calling thread, ignoring the time and the state.
 */
package com.amazon.tv.devicecontrol.managers;

import com.amazon.tv.devicecontrol.dualmode.state.ModeState;
import com.amazon.tv.devicecontrol.util.Logger;

public class FtveSignalDebouncerManager implements SignalDebouncer {

    private static final String TAG = "FtveSignalDebouncerManager";

    @Override
    public void addListener(String signalId, String provider, long time, ModeState state, SignalDebouncerCallback cb) {
        Logger.d(TAG, "addListener " + signalId + " : " + provider + " : " + time + ", return settled immediately");
        cb.onSettled();
    }
}
