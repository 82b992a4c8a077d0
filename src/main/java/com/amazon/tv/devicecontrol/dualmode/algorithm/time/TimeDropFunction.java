package com.amazon.tv.devicecontrol.dualmode.algorithm.time;

/**
 * Maps a confidence factor and elapsed milliseconds to an adjusted factor.
 */
public interface TimeDropFunction {
    /**
     *
     * @param factor with value 0-1
     * @param timeFromLastSignal time in mills from last signal from provider
     */
    double calc(double factor, long timeFromLastSignal);
}
