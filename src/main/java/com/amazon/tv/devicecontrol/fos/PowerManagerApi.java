/*
 * Declares the power operations the device control code needs: timed and untimed wake locks, a
 * screen-waking wake lock, release, registration of a wake-up listener and an interactive-state
 * query.
 */
package com.amazon.tv.devicecontrol.fos;

import android.os.PowerManager;
import android.os.PowerManager.WakeLock;

import com.android.server.power.WakeUpCallback;

/**
 * Interface class for the {@link PowerManager}/{@link AmazonPowerManager}.
 */
public interface PowerManagerApi {
    void acquireWakeLock(long timeout, String tag);

    WakeLock acquireWakeLock(String tag);

    void acquireScreenWakeUpWl(long timeout, String tag);

    void releaseWakeLock(WakeLock wakeLock);

    void registerWakeUpEventListener(WakeUpCallback wakeUpCallback);

    void unRegisterWakeUpEventListener();

    boolean isInteractive();
}
