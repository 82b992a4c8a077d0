/*
 * Implements ICurrentTimeProvider with Android's boot-relative clock and the system wall clock,
 * and reports true for shouldOptimize.
 */
package com.amazon.tv.devicecontrol.dualmode.util;

import android.os.SystemClock;

/**
 * Current time provider android specific implementation
 */
public class CurrentTimeProvider implements ICurrentTimeProvider{
    @Override
    public boolean shouldOptimize() {
        return true;
    }

    @Override
    public long getElapsedTimeSinceBoot() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public long getCurrentTimestampMillis() {
        return System.currentTimeMillis();
    }
}
