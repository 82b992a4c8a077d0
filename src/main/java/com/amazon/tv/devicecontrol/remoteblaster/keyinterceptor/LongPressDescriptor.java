/*
 * Immutable value carrying one long detection delay, set once in the constructor and read through
 * getDetectionDelay.
 */
package com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor;

/**
 * Describes a pressed long key.
 */
public class LongPressDescriptor {
    private final long detectionDelay;

    public LongPressDescriptor(long detectionDelay) {
        this.detectionDelay = detectionDelay;
    }

    public long getDetectionDelay() {
        return detectionDelay;
    }
}
