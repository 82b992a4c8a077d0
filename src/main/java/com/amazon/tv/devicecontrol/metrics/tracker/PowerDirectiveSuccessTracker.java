package com.amazon.tv.devicecontrol.metrics.tracker;

/**
 * Tracks power on and power off requests and results.
 *
 */
public interface PowerDirectiveSuccessTracker {

    /**
     * Starts tracking power on.
     */
    void startTrackingPowerOn();

    /**
     * Starts tracking power off.
     */
    void startTrackingPowerOff();
}
