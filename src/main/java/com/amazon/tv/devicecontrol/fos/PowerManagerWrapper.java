/*
 * Implements PowerManagerApi by creating and acquiring wake locks on the platform PowerManager and
 * by passing wake-up listener registration to AmazonPowerManager. Each acquire call builds a new
 * wake lock. Only the untimed variant hands its lock back for a later release, because timed locks
 * are let go once their timeout runs out. A null PowerManager makes lock creation throw
 * DcsRuntimeException, while a null AmazonPowerManager only logs and turns the listener calls into
 * no-ops.
 */
package com.amazon.tv.devicecontrol.fos;

import android.annotation.SuppressLint;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;

import com.amazon.tv.devicecontrol.exceptions.DcsRuntimeException;
import com.amazon.tv.devicecontrol.util.Logger;
import com.android.server.power.AmazonPowerManager;
import com.android.server.power.WakeUpCallback;

/**
 * Wrapper for {@link PowerManager}/{@link AmazonPowerManager}. It defers all power requests to the
 * {@link PowerManager}, except the registering and unregistering for wake up listener, which they
 * delegate to the {@link AmazonPowerManager}.
 */
public class PowerManagerWrapper implements PowerManagerApi {
    private static final String TAG = "PowerManagerWrapper";
    public static final String KEY_WAKEUP = "android.policy:KEY";

    private final PowerManager powerManager;
    private final AmazonPowerManager amazonPowerManager;

    @SuppressLint("WrongConstant")
    public PowerManagerWrapper(PowerManager powerManager,
            AmazonPowerManager amazonPowerManager) {
        this.powerManager = powerManager;
        this.amazonPowerManager = amazonPowerManager;
    }

    @Override
    public void acquireWakeLock(long timeout, String tag) {
        WakeLock wakeLock = getNewWakeLock(tag);
        // The timeout is in milliseconds, so 5000 holds the lock for five seconds before it is
        // released automatically.
        wakeLock.acquire(timeout);
        Logger.i(TAG, "acquiring wake lock [" + tag + "] for " + timeout + "ms");
    }

    @Override
    @SuppressLint("WakelockTimeout")
    public WakeLock acquireWakeLock(String tag) {
        WakeLock wakeLock = getNewWakeLock(tag);
        // The lock stays held until the caller passes this returned lock to releaseWakeLock, so
        // the caller owns it.
        wakeLock.acquire();
        return wakeLock;
    }

    @Override
    public void acquireScreenWakeUpWl(long timeout, String tag) {
        WakeLock wakeLock = getNewWakeUpScreenWl(tag);
        wakeLock.acquire(timeout);
        Logger.i(TAG, "acquiring wake lock [" + tag + "] for " + timeout + " [ms]");
    }

    @Override
    public void releaseWakeLock(WakeLock wakeLock) {
        if (wakeLock == null) {
            Logger.e(TAG, "Tried to release null wakelock");
            return;
        }

        // Wake locks are reference counted by default, so releasing one more often than it was
        // acquired makes the platform throw.
        wakeLock.release();
    }

    @Override
    public void registerWakeUpEventListener(WakeUpCallback listener) {
        if (amazonPowerManager == null) {
            Logger.e(TAG, "AmazonPowerManager is null!");
            return;
        } else {
            amazonPowerManager.registerWakeUpEventListener(listener);
        }
    }

    @Override
    public void unRegisterWakeUpEventListener() {
        if (amazonPowerManager == null) {
            Logger.e(TAG, "AmazonPowerManager is null!");
            return;
        } else {
            amazonPowerManager.unRegisterWakeUpEventListener();
        }
    }

    private WakeLock getNewWakeLock(String tag) {
        if (powerManager == null) {
            throw new DcsRuntimeException("PowerManager is null!");
        }
        // PARTIAL_WAKE_LOCK keeps only the CPU running, and ON_AFTER_RELEASE keeps the screen on a
        // little longer after the lock is released.
        return powerManager.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, tag);
    }

    private WakeLock getNewWakeUpScreenWl(String tag) {
        if (powerManager == null) {
            throw new DcsRuntimeException("PowerManager is null!");
        }
        // FULL_WAKE_LOCK keeps the screen at full brightness, and ACQUIRE_CAUSES_WAKEUP turns the
        // screen on when the lock is acquired instead of only keeping an already-on screen lit.
        return powerManager.newWakeLock(
                PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP
                        | PowerManager.ON_AFTER_RELEASE, tag);
    }

    @Override
    public boolean isInteractive() {
        return powerManager.isInteractive();
    }
}
