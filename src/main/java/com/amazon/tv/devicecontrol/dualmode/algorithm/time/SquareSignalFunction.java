package com.amazon.tv.devicecontrol.dualmode.algorithm.time;

/**
 *
 * This function is dropping to zero in
 * exactly T milliseconds (2000)
 *
 */
public class SquareSignalFunction implements TimeDropFunction {
    private static final long T = 2000; // 2 seconds

    @Override
    public double calc(double factor, long timeFromLastSignal) {
        // Difference of steps is 1 only for 0 <= t < 2000: t=2000 or t=-1 gives 0.
        return factor * (unitStep(timeFromLastSignal) - unitStep(timeFromLastSignal - T));
    }

     /**
     * Unit step: 0 for negative input, 1 otherwise
     */
     private long unitStep(long k) {
        return k < 0 ? 0 : 1;
    }

}
