/*
 * Defines how TV input state changes reach a listener, plus a helper that turns a state code into
 * a readable label.
 */
package com.amazon.tv.devicecontrol.tvinput.playback;

import android.media.tv.TvInputManager;

/**
 * Receives the state changes of TV inputs that {@code TvInputManagerWrapper} relays.
 */
public interface StbTvInputCallback {

    /**
     * @param state one of the {@code TvInputManager.INPUT_STATE_*} constants
     */
    void onInputStateChanged(String inputId, int state);

    /**
     * Names an input state for logs; an unknown value is shown with its number.
     */
    static String stateToString(int state) {
        switch (state) {
            case TvInputManager.INPUT_STATE_CONNECTED:
                return "CONNECTED";
            case TvInputManager.INPUT_STATE_CONNECTED_STANDBY:
                return "CONNECTED_STANDBY";
            case TvInputManager.INPUT_STATE_DISCONNECTED:
                return "DISCONNECTED";
            default:
                // Only the three input states above are named; any other code keeps its number, so
                // stateToString(7) gives UNKNOWN(7).
                return "UNKNOWN(" + state + ")";
        }
    }
}
