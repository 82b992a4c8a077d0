/*
 * Gives a monotonic time anchored to the wall clock. It records the wall time and a nanosecond
 * counter at a start point, then adds the elapsed nanoseconds, so later system clock changes do
 * not move it. Without setClock the anchor is taken at class load; otherwise the given Clock's
 * nanoTime is used.
 */
package com.amazon.tv.austintls;

import java.util.concurrent.TimeUnit;

class Time {
    private static final long STARTUP_CURRENT_TIME_MS = System.currentTimeMillis();
    private static final long STARTUP_NANO_TIME_NS = System.nanoTime();

    private static class LazyClock {
        private volatile boolean isInitialized = false;
        private Clock clock;
        private long startupNanoTimeNs;
        private long startupCurrentTimeMs;

        LazyClock(Clock clock) {
            if (clock == null) {
                throw new IllegalArgumentException("Clock is null!");
            }
            this.clock = clock;
        }

        /**
         * The anchor is taken on the first read, not when setClock is called, and only once per
         * LazyClock.
         */
        void initialize() {
            if (isInitialized) {
                return;
            }
            startupNanoTimeNs = clock.nanoTime();
            startupCurrentTimeMs = System.currentTimeMillis();
            isInitialized = true;

            Log.i("AustinTls", "Clock initialized with values: " + startupCurrentTimeMs + " - " + startupNanoTimeNs);
        }

        long getMonotonicTimeMillis() {
            initialize();
            return startupCurrentTimeMs + TimeUnit.MILLISECONDS.convert(clock.nanoTime() - startupNanoTimeNs, TimeUnit.NANOSECONDS);
        }
    }

    private static LazyClock clock;

    /**
     * A new clock discards the previous anchor.
     */
    static void setClock(Clock c) {
        clock = new LazyClock(c);
    }

    static long getMonotonicTimeSec() {
        return TimeUnit.SECONDS.convert(getMonotonicTimeMillis(), TimeUnit.MILLISECONDS);
    }

    /**
     * Example: anchored at 1,000,000 ms with 2.5 s elapsed, this returns 1,002,500 ms, which
     * getMonotonicTimeSec truncates to 1002.
     */
    static long getMonotonicTimeMillis() {
        if (clock == null) {
            return STARTUP_CURRENT_TIME_MS + TimeUnit.MILLISECONDS.convert(System.nanoTime() - STARTUP_NANO_TIME_NS, TimeUnit.NANOSECONDS);
        }

        return clock.getMonotonicTimeMillis();
    }
}
