/*
 * Records when the device finished booting and whether an OTA-related patch has run, measured on
 * SystemClock.elapsedRealtimeNanos, which counts from boot and includes deep sleep. Setters flip
 * flags that readers on other threads poll. The "missed" checks compare raw uptime with a
 * 10-minute threshold and ignore the stored flag.
 */
package com.amazon.tv.devicecontrol.managers;

import android.os.SystemClock;

import com.amazon.tv.devicecontrol.util.Logger;

import java.util.concurrent.TimeUnit;

public class BootCompleteTracker {
    private static final String TAG = "BootCompleteTracker";
    private static final long BOOT_THRESHOLD_NS = TimeUnit.MINUTES.toNanos(10);

    /**
     * Volatile so flags written by one thread are seen by pollers on others without locking.
     */
    private volatile boolean bootCompleted;
    private volatile long bootCompletedTimeNs;
    private volatile boolean patchThatIndicatesOtaExecuted;

    public boolean isBootCompleted() {
        return bootCompleted;
    }

    public long getBootCompletedTimeNs() {
        return bootCompletedTimeNs;
    }

    public boolean isPatchThatIndicatesOtaExecuted() {
        return patchThatIndicatesOtaExecuted;
    }

    public void setBootCompleted() {
        Logger.i(TAG, "setBootCompleted");
        // The time is written before the flag. Because both are volatile, a reader that sees
        // bootCompleted true also sees this timestamp.
        bootCompletedTimeNs = getCurrentNanoTimeSinceStart();
        bootCompleted = true;
    }

    public void setPatchThatIndicatesOtaExecuted() {
        Logger.i(TAG, "setPatchThatIndicateOtaIsExecuted");
        this.patchThatIndicatesOtaExecuted = true;
    }

    /**
     * The method returns true if Ota was executed and BOOT_COMPLETE intent is missing according to
     * {@link #isBootCompleteEventMissed()} method.
     */
    public boolean isOtaPatchAndBootCompleteMissed() {
        return patchThatIndicatesOtaExecuted && isBootCompleteEventMissed();
    }

    /**
     * @return whether the boot complete event is considered missed, i.e. the time elapsed
     * since boot is at least 10 minutes.
     */
    public boolean isBootCompleteEventMissed() {
        long elapsed = getCurrentNanoTimeSinceStart();
        Logger.i(TAG, "elapsed :" + elapsed + ", threshold: " + BOOT_THRESHOLD_NS);
        // Example: 9 minutes of uptime is 540,000,000,000 ns, below the 600,000,000,000 ns
        // threshold, so the result is false.
        return elapsed >= BOOT_THRESHOLD_NS;
    }

    public long getElapsedSinceBootCompletedMs() {
        // Returns -1 until setBootCompleted runs. Example: completed at 5,000,000,000 ns and now
        // 8,500,000,000 ns, the result is 3500 ms.
        return bootCompleted
                ? TimeUnit.NANOSECONDS.toMillis(getCurrentNanoTimeSinceStart() - bootCompletedTimeNs)
                : -1;
    }

    private long getCurrentNanoTimeSinceStart() {
        return SystemClock.elapsedRealtimeNanos();
    }
}
