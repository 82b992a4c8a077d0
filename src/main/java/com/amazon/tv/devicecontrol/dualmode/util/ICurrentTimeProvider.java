package com.amazon.tv.devicecontrol.dualmode.util;

/**
 * Interface to provide current time information/counters
 */
public interface ICurrentTimeProvider {

    /**
     * Tells whether the implementation is optimized for the Android platform
     *
     * @return true if the implementation is optimized for the platform
     */
    boolean shouldOptimize();

    /**
     * Gets the current elapsed time in milliseconds since the system booted, includes time spent in sleep
     *
     * @return number of elapsed milliseconds
     */
    long getElapsedTimeSinceBoot();

    /**
     * Gets the current wallclock time in milliseconds
     *
     * @return wallclock time in milliseconds
     */
    long getCurrentTimestampMillis();
}
