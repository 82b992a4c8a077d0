/*
 * Records key state for each button so callers can ask whether a button is held, or was released
 * less than a second ago. A key-down stores Long.MAX_VALUE, which keeps the elapsed time negative,
 * and so under the threshold, until a key-up stores the release time. The map is concurrent, so
 * tracking and queries can run on different threads.
 */
package com.amazon.tv.devicecontrol.remoteblaster;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class RemoteButtonPressTracker {
    private static final String TAG = "RemoteButtonPressTracker";

    private final ConcurrentMap<Definitions.RemoteButton, Long> map = new ConcurrentHashMap<>();

    private static final int THRESHOLD_MILLIS = 1000;

    public void track(final Definitions.RemoteButton remoteButton, final boolean isKeyDown) {
        final long timestamp = isKeyDown ? Long.MAX_VALUE : currentTime();
        map.put(remoteButton, timestamp);
    }

    private long currentTime() {
        return System.currentTimeMillis();
    }

    public boolean isButtonPressed(final Definitions.RemoteButton remoteButton) {
        final  Long timestamp = map.get(remoteButton);
        if (timestamp != null) {
            // For example, a release at 10_000 checked at 10_400 gives 400, which is under 1000,
            // so the button counts as pressed. Checked at 11_000, it gives 1000 and the button is
            // not pressed.
            final long elapsedTime = currentTime() - timestamp;
            Logger.d(TAG,"Button Press Duration: " + elapsedTime);
            return elapsedTime < getThresholdMillis();
        }
        Logger.i(TAG,"No remote button press tracked for " + remoteButton.getName() + ". Button not pressed.");
        return false;
    }

    /**
     * Protected and overridable. isButtonPressed reads the window only through this method.
     */
    protected int getThresholdMillis() {
        return THRESHOLD_MILLIS;
    }

}
