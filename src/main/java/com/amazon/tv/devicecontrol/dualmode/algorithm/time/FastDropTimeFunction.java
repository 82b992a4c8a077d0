/*
 * Scales a confidence factor down linearly with the time since the last signal, and returns 0 once
 * more than 5000 ms have passed.
 */
package com.amazon.tv.devicecontrol.dualmode.algorithm.time;

/**
 *
 * This function is fast drop function
 * reaches 0 in 5 seconds
 *
 */
public class FastDropTimeFunction implements TimeDropFunction {
    private static final double DROP_AIM = 0.45;
    private static final double DROP_TIME = 2000;
    /**
     * The factor loses 0.45 of its value every 2000 ms: at 1000 ms it is multiplied by 1 - 0.225 =
     * 0.775, and at 2000 ms by 0.55.
     */
    private static final double DROP_COEF = -DROP_AIM / DROP_TIME;

    private static final long THREASHOLD_MILLIS = 5 * 1000; // 5 seconds

    @Override
    public double calc(double factor, long timeFromLastSignal) {
        if (timeFromLastSignal > THREASHOLD_MILLIS) {
            return 0;
        }

        return factor * (1 + DROP_COEF * timeFromLastSignal);
    }
}
