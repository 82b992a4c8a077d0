/*
 * Ignores both the factor and the elapsed time, so every call gives the same fixed value.
 */
package com.amazon.tv.devicecontrol.dualmode.algorithm.time;

/**
 *
 * This function returns invalidate value
 * (0.5)
 *
 */
public class InvalidateTimeFunction implements TimeDropFunction {
    private static final double UNKNOWN = 0.50d;
    @Override
    public double calc(double factor, long timeFromLastSignal) {
        return UNKNOWN;
    }
}
