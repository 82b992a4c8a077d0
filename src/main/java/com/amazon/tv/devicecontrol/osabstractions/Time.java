package com.amazon.tv.devicecontrol.osabstractions;

/**
 * Clock origins differ per implementation, so only compare readings taken from the same Time.
 */
public interface Time {
    /**
     * Returns time in nanoseconds
     */
    long timeNanos();
}
