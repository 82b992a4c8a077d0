package com.amazon.tv.devicecontrol.remoteblaster;

import com.amazon.tv.devicecontrol.util.Logger;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Records the time of the last mic button press. wasLuckyButtonPressed is true only within the
 * cooldown after that press.
 */
public class MicButtonTracker {
    private static final String TAG = "MicButtonTracker";

    /**
     * How long, in nanoseconds, a mic button press still counts as recent.
     */
    private long micButtonCooldownTime = RemoteSyncConstants.MIC_BUTTON_COOLDOWN_TIME;

    private final AtomicLong buttonPressedTime = new AtomicLong(0);

    public MicButtonTracker() {
    }

    /**
     * The listed remote ids record nothing and leave any earlier press time as it is.
     */
    public void trigger(int remoteId) {
        switch (remoteId) {
            // key codes of remotes that don't instant blast
            case RemoteSyncConstants.SNOW_REMOTE_ID:
            case RemoteSyncConstants.EARHART_REMOTE_ID:
            case RemoteSyncConstants.CAYENNE_REMOTE_ID:
            case RemoteSyncConstants.H_REMOTE_ID:
            case RemoteSyncConstants.REMOTE_MOBILE_APP_ID:
                Logger.d(TAG, "Not tracking mic button presses on non-instant-blasting remotes.");
                break;
            default:
                Logger.d(TAG, "Recording the mic button press");
                buttonPressedTime.set(System.nanoTime());
                break;
        }
    }

    public synchronized boolean wasLuckyButtonPressed() {
        long now = System.nanoTime();
        long buttonPressTime = buttonPressedTime.get();
        // Compares a difference of System.nanoTime values, since only differences between them are
        // meaningful. After resetTimer the stored time is zero.
        return now - buttonPressTime < micButtonCooldownTime;
    }

    /**
     * The value is in nanoseconds, like the stored press time.
     */
    void setCooldownTime(long micButtonCooldownTime) {
        this.micButtonCooldownTime = micButtonCooldownTime;
    }

    void resetTimer() {
        buttonPressedTime.set(0);
    }
}
